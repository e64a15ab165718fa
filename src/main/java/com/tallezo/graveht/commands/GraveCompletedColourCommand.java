/*
 * Registers gravecompletedcolor, which takes three single-word colour strings and stores them, in
 * order, on the running player as CBODYHEX1 to CBODYHEX3. The strings are stored as typed, with no
 * hex check. The command returns 1 only when the source is a Player.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.player.Player;

public class GraveCompletedColourCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Three hex colour strings to set
        dispatcher.register(Commands.m_82127_("gravecompletedcolor").requires(source -> source.m_6761_(0)).then(Commands.m_82129_("hex1", StringArgumentType.word()).then(Commands.m_82129_("hex2", StringArgumentType.word()).then(Commands.m_82129_("hex3", StringArgumentType.word()).executes(c -> setColour(c.getSource(), StringArgumentType.getString(c, "hex1"), StringArgumentType.getString(c, "hex2"), StringArgumentType.getString(c, "hex3")))))));
    }

    /**
     * Returns 0 and sets nothing when the source's m_81373_ result is not a Player. All three
     * values are always written together, so changing one colour means giving the other two again.
     */
    public static int setColour(CommandSourceStack commandSource, String hex1, String hex2, String hex3) {
        if (commandSource.m_81373_() instanceof Player player) {
            HTPProperties.CBODYHEX1.set(player, hex1);
            HTPProperties.CBODYHEX2.set(player, hex2);
            HTPProperties.CBODYHEX3.set(player, hex3);
            return 1;
        } else {
            return 0;
        }
    }

}
