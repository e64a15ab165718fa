/*
 * Stores an alien in one of two quick-change slots: "graveqc <slot> <alien>" takes slot 1 or 2,
 * looks the name up in ReadCustomAlien, and writes its id to HTPProperties.OMNIQC1 or OMNIQC2 on
 * the sending player. Name suggestions come from that player's own playlists rather than the whole
 * alien list.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class GraveQuickChangeCommand {

	/**
	 * Each playlist entry is a Float that is rounded and passed to getNameFromID as an id; 2.6
	 * becomes 3, and anything under 1, such as 0.0, is left out. A source whose m_81373_() is not
	 * a player gets no suggestions.
	 */
	private static final SuggestionProvider<CommandSourceStack> SUGGEST_ALIENS = (context, builder) -> {
		Entity entity = context.getSource().m_81373_();
		Collection<String> alienz = new ArrayList<>();
		if (entity instanceof Player player) {
			Float[] FullPlaylist = OmniSlotCycleAbility.GetPlaylistsToArray(player, true);
			for (Float aFloat : FullPlaylist) {
				int selected = Math.round(aFloat);
				if (selected >= 1) {
					String selected_name = ReadCustomAlien.INSTANCE.getNameFromID(selected);
					alienz.add(selected_name);
				}
			}
		}
		return SharedSuggestionProvider.m_82970_(alienz, builder);
	};

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("graveqc")
				.requires((source) -> source.m_6761_(0))
				.then(Commands.m_82129_("slot", IntegerArgumentType.integer(1, 2))
						.then(Commands.m_82129_("alien", StringArgumentType.word()).suggests(SUGGEST_ALIENS)
						.executes((c) -> setQuickChange(c.getSource(), IntegerArgumentType.getInteger(c, "slot"), StringArgumentType.getString(c, "alien")))))
		);
	}

	/**
	 * IntegerArgumentType.integer(1, 2) rejects other slots during parsing, so the final return 0
	 * is reached only when the source is not a player.
	 */
	public static int setQuickChange(CommandSourceStack commandSource, Integer slot, String alien) {
		if (commandSource.m_81373_() instanceof Player player) {
			int id = ReadCustomAlien.INSTANCE.getFromName(alien).id();
			if (slot == 1) {
				HTPProperties.OMNIQC1.set(player, id);
				return 1;
			} else if (slot == 2){
				HTPProperties.OMNIQC2.set(player, id);
				return 1;
			}
		}

		return 0;
	}
}
