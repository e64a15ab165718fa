/*
 * Registers graveoplaylist, which writes one alien into a numbered playlist slot for each targeted
 * player. The alien name is suggested from ReadCustomAlien's transformable aliens and resolved to
 * its numeric id. setAlien reads each player's playlist as a Float array through
 * OmniSlotCycleAbility.GetPlaylist, stores the id as a float at the 1-based slot and writes the
 * array back with SetPlaylist. The return value and the feedback count the players changed.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GraveOPlaylistCommand {
    /**
     * Suggestions list the name of every transformable alien. They do not restrict the typed word.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_ALIENS = (context, builder) -> {
        Collection<AlienRecord.GraveAlien> powers = ReadCustomAlien.INSTANCE.getCanTransform();
        Collection<String> alienz = new ArrayList<>();
        powers.forEach(graveAlien -> alienz.add(graveAlien.name()));
        return SharedSuggestionProvider.m_82970_(alienz, builder);
    };

    /**
     * Builds the translated commands.oplaylist.error.alienNotFound message around whatever value
     * it is given.
     */
    public static final DynamicCommandExceptionType Alien_NOT_FOUND = new DynamicCommandExceptionType((object) ->
            Component.m_237110_("commands.oplaylist.error.alienNotFound", object)
    );

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The argument order is playlist, slot, alien, entities. playlist must be at least 0 and
        // slot at least 1, and setAlien turns the slot into a 0-based index.
        dispatcher.register(Commands.m_82127_("graveoplaylist").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("playlist", IntegerArgumentType.integer(0)).then(Commands.m_82129_("slot", IntegerArgumentType.integer(1)).then(Commands.m_82129_("alien", StringArgumentType.word()).suggests(SUGGEST_ALIENS).then(Commands.m_82129_("entities", EntityArgument.m_91460_()).executes(c -> setAlien(c.getSource(), StringArgumentType.getString(c, "alien"), IntegerArgumentType.getInteger(c, "playlist"), IntegerArgumentType.getInteger(c, "slot"), EntityArgument.m_91461_(c, "entities"))))))));
    }

    /**
     * Applies the same alien, playlist and slot to every Player in entities. Any other entity gets
     * a noLivingEntity error, and the loop carries on.
     */
    public static int setAlien(CommandSourceStack commandSource, String alien, Integer playlist, Integer slot, Collection<? extends Entity> entities) {
        Iterator<? extends Entity> iterator = entities.iterator();

        int i = 0;
        Entity changed = null;


        while (iterator.hasNext()) {
            Entity entity = iterator.next();


            // The alien id is stored at index slot - 1, so slot 3 writes index 2 of the array from
            // GetPlaylist. The other entries keep their values.
            if (entity instanceof Player player) {
                // Get playlist
                Float[] newp = OmniSlotCycleAbility.GetPlaylist(playlist, player);

                // Slots are 1-based.
                newp[slot-1] = (float) ReadCustomAlien.INSTANCE.getFromName(alien).id();

                // Update playlist
                OmniSlotCycleAbility.SetPlaylist(playlist, player, newp);
                // Counted only after SetPlaylist, so i is the number of players whose playlist was
                // rewritten, for example 3 for three players.
                ++i;
                changed = player;
            } else {
                commandSource.m_81352_(Component.m_237115_("commands.oplaylist.error.noLivingEntity"));
            }
        }

        // The "single" message names the one player that was changed.
        if (i == 1) {
            // Copied into an effectively final local so the lambda can capture it. Both messages
            // also pass the alien text exactly as typed.
            Entity finalChanged = changed;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.oplaylist.success.entity.single", finalChanged.m_5446_(), alien);
            }, true);
        } else {
            // Covers zero and several players, so a run that changes no one reports a count of 0.
            int finalI = i;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.oplaylist.success.entity.multiple", finalI, alien);
            }, true);
        }

        // Brigadier uses this player count as the command result.
        return i;
    }
}
