/*
 * Registers the "gravealienset" command tree with two branches. "set <alien> <entities>" gives
 * each chosen player one alien superpower, and "clear <entities>" takes all of them away. Both
 * branches walk the selected entities in the same way and act only on players who pass two checks:
 * TagUtils.ContainsTag finds no "grave.omni.has" in their m_19880_() array, and
 * HTPProperties.IS_OMNIUSER is false. For each such player, every power under the "grave.htaliens"
 * namespace named by ReadCustomAlien.INSTANCE.getAll() is removed, then
 * HTPProperties.CURRENT_ALIEN and the "grave.omni.deny" marker are updated. Each branch ends by
 * sending one feedback message and returning how many players changed.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.power.SuperpowerUtil;

public class GraveOSetCommand {

    /**
     * Suggests only names from getCanTransform(), while both branches remove powers for every
     * alien in getAll(). The "alien" argument is a plain StringArgumentType.word(), so a typed
     * name outside the suggestions still reaches setAlien.
     */
    private static final SuggestionProvider<CommandSourceStack> SUGGEST_ALIENS = (context, builder) -> {
        Collection<AlienRecord.GraveAlien> aliens = ReadCustomAlien.INSTANCE.getCanTransform();
        Collection<String> alienz = new ArrayList<>();
        aliens.forEach(graveAlien -> alienz.add(graveAlien.name()));
        return SharedSuggestionProvider.m_82970_(alienz, builder);
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("gravealienset")
                .requires((source) -> {
                    return source.m_6761_(2);
                })
                .then(Commands.m_82127_("set")
                        .then(Commands.m_82129_("alien", StringArgumentType.word()).suggests(SUGGEST_ALIENS)
                            .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                                .executes((c) -> setAlien(c.getSource(), StringArgumentType.getString(c, "alien"), EntityArgument.m_91461_(c, "entities")))))
                )
                .then(Commands.m_82127_("clear")
                    .then(Commands.m_82129_("entities", EntityArgument.m_91460_())
                        .executes((c) -> clearAlien(c.getSource(), EntityArgument.m_91461_(c, "entities"))))));
    }

    /**
     * Returns the count of players cleared. A non-player entity, or a player that fails either
     * check, adds one error message per entity but does not stop the loop, so a mixed selection
     * still clears the players who pass.
     */
    public static int clearAlien(CommandSourceStack commandSource, Collection<? extends Entity> entities) {
        Iterator<? extends Entity> iterator = entities.iterator();

        int i = 0;
        Entity changed = null;
        while(iterator.hasNext()) {
            Entity entity = iterator.next();
            if (entity instanceof Player player && (!TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has") && !HTPProperties.IS_OMNIUSER.get(player))) {
                ReadCustomAlien.INSTANCE.getAll().forEach(gravealien -> SuperpowerUtil.removeSuperpower(player, new ResourceLocation("grave.htaliens", gravealien.name())));
                HTPProperties.CURRENT_ALIEN.set(player, 0); // NULL ALIEN
                player.m_20137_("grave.omni.deny");
                ++i;
                changed = player;
            }
            else {
                commandSource.m_81352_(Component.m_237115_("commands.oplaylist.error.noLivingEntity"));
            }
        }

        // With one cleared player, i == 1 and the single message names that player via m_5446_().
        // With two, the multiple message reports 2. Zero also falls to the multiple branch and
        // reports 0, after the error messages above.
        if (i == 1) {
            // The lambda can only capture effectively final locals, so changed and i are copied
            // before use.
            Entity finalChanged = changed;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.oplaylist.success.entity.single", new Object[]{finalChanged.m_5446_()});
            }, true);
        } else {
            int finalI = i;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.oplaylist.success.entity.multiple", new Object[]{finalI});
            }, true);
        }

        return i;
    }

    public static int setAlien(CommandSourceStack commandSource, String alien, Collection<? extends Entity> entities) {
        Iterator<? extends Entity> iterator = entities.iterator();

        int i = 0;
        Entity changed = null;
        while(iterator.hasNext()) {
            Entity entity = iterator.next();
            // Unlike clearAlien, players that fail the checks are skipped without a message.
            // Removing every getAll() power before adding the chosen one keeps earlier aliens from
            // staying alongside it. The id written to CURRENT_ALIEN comes from getFromName on the
            // same name used for the power.
            if (entity instanceof Player player && (!TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has")) && !HTPProperties.IS_OMNIUSER.get(player)) {
                ReadCustomAlien.INSTANCE.getAll().forEach(gravealien -> SuperpowerUtil.removeSuperpower(player, new ResourceLocation("grave.htaliens", gravealien.name())));
                SuperpowerUtil.addSuperpower(player, new ResourceLocation("grave.htaliens", alien));
                AlienRecord.GraveAlien alien_data = ReadCustomAlien.INSTANCE.getFromName(alien);

                HTPProperties.CURRENT_ALIEN.set(player, alien_data.id());
                player.m_20049_("grave.omni.deny");
                ++i;
                changed = player;
            }
        }

        if (i == 1) {
            Entity finalChanged = changed;
            commandSource.m_288197_(() -> {
                // The alien name goes in as an extra argument after the changed player's name or
                // the count.
                return Component.m_237110_("commands.oplaylist.success.entity.single", new Object[]{finalChanged.m_5446_(), alien});
            }, true);
        } else {
            int finalI = i;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.oplaylist.success.entity.multiple", new Object[]{finalI, alien});
            }, true);
        }

        return i;
    }
}
