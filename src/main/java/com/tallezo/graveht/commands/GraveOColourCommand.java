/*
 * Registers graveocolor, which takes four single-word colour strings and stores them, in order, on
 * the running player as HEX1 to HEX4. The requires check passes 0 to m_6761_. The strings are
 * stored unchecked. The command returns 1 for a Player source and 0 otherwise.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.player.Player;

public class GraveOColourCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Four hex colour strings to set
        dispatcher.register(Commands.m_82127_("graveocolor").requires(source -> source.m_6761_(0)).then(Commands.m_82129_("hex1", StringArgumentType.word()).then(Commands.m_82129_("hex2", StringArgumentType.word()).then(Commands.m_82129_("hex3", StringArgumentType.word()).then(Commands.m_82129_("hex4", StringArgumentType.word()).executes(c -> setColour(c.getSource(), StringArgumentType.getString(c, "hex1"), StringArgumentType.getString(c, "hex2"), StringArgumentType.getString(c, "hex3"), StringArgumentType.getString(c, "hex4"))))))));
    }

    /**
     * All four properties are written in one call, because the command tree only runs with all
     * four arguments. Changing one colour therefore means giving the other three again.
     */
    public static int setColour(CommandSourceStack commandSource, String hex1, String hex2, String hex3, String hex4) {
        if (commandSource.m_81373_() instanceof Player player) {
            HTPProperties.HEX1.set(player, hex1);
            HTPProperties.HEX2.set(player, hex2);
            HTPProperties.HEX3.set(player, hex3);
            HTPProperties.HEX4.set(player, hex4);
            return 1;
        } else {
            return 0;
        }
    }

}
