/*
 * "gravetimerset <timer>" writes an int into HTPProperties.OTIMER on the sending player; negative
 * values are included, since the argument has no bounds. Non-player sources change nothing.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.player.Player;

public class TimerSetCommand {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("gravetimerset")
				.requires((source) -> source.m_6761_(2))
						.then(Commands.m_82129_("timer", IntegerArgumentType.integer())
								.executes((c) -> setTimer(c.getSource(), IntegerArgumentType.getInteger(c, "timer"))))
		);
	}

	/**
	 * Returns 1 for a player sender and 0
	 * otherwise.
	 */
	public static int setTimer(CommandSourceStack commandSource, Integer timer) {
		if (commandSource.m_81373_() instanceof Player player) {
			// The value is stored as given, with no clamping here.
			HTPProperties.OTIMER.set(player, timer);
			return 1;
		}

		return 0;
	}
}
