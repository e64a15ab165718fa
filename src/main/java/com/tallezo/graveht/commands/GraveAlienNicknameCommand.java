/*
 * Registers a gravealiennickname command that stores a display name for one alien on the player
 * who runs it. The alien argument is suggested from the aliens that ReadCustomAlien reports as
 * able to transform. setNickname checks the name against a blocked-word list and resolves the
 * alien to its numeric id. It then writes the name into the player property gravealienname_ plus
 * that id and sets the player's grave.name_change score to 5.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.util.ScoreboardUtil;

public class GraveAlienNicknameCommand {
    /**
     * Builds tab completions from the name of every GraveAlien in getCanTransform. Suggestions
     * only guide typing, so brigadier still accepts any single word as the alien argument.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_ALIENS = (context, builder) -> {
        Collection<AlienRecord.GraveAlien> powers = ReadCustomAlien.INSTANCE.getCanTransform();
        Collection<String> alienz = new ArrayList<>();
        powers.forEach(graveAlien-> alienz.add(graveAlien.name()));
        return SharedSuggestionProvider.m_82970_(alienz, builder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // String Name of Alien to set.
        dispatcher.register(Commands.m_82127_("gravealiennickname").requires(source -> source.m_6761_(0)).then(Commands.m_82129_("alien", StringArgumentType.word()).suggests(SUGGEST_ALIENS).then(Commands.m_82129_("name", StringArgumentType.string()).executes(c -> setNickname(c.getSource(), StringArgumentType.getString(c, "alien"), StringArgumentType.getString(c, "name"))))));
    }

    /**
     * Returns 1 when the name is stored. It returns 0 when the source's m_81373_ result is not a
     * Player or when the name is blocked, and the blocked case sends no feedback.
     */
    public static int setNickname(CommandSourceStack commandSource, String alien, String name) {
        if (commandSource.m_81373_() instanceof Player player) {

            // Reject nicknames containing blocked words, in any letter case.
            String lowerName = name.toLowerCase(Locale.ROOT);
            // Matching is by substring, so a blocked word anywhere in the name rejects it, even
            // when it is part of a longer word.
            if (!(lowerName.contains("faggot") || lowerName.contains("tranny") || lowerName.contains("retard") || lowerName.contains("nigg") || lowerName.contains("nazi") || lowerName.contains("ching chong") || lowerName.contains("chingchong") || lowerName.contains("chink") || lowerName.contains("nignog") || lowerName.contains("nig-nog") || lowerName.contains("negro") || lowerName.contains("paki") || lowerName.contains("pikey") || lowerName.contains("shemale") || lowerName.contains("she-male") || lowerName.contains("gooner") || lowerName.contains("prostitute") || lowerName.contains("sludgepuppy"))) {
                // Only the id of the record that getFromName returns is kept. For id 7 the
                // property key becomes gravealienname_7.
                int alien_id = ReadCustomAlien.INSTANCE.getFromName(alien).id();
                HTPProperties.setPropertyByName(player, "gravealienname_" + alien_id, name);
                // The score is set to 5 on every accepted change, not added to.
                ScoreboardUtil.setScore(player, "grave.name_change", 5);
                return 1;
            }
            else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
