/*
 * Registers gravemaxcurrentalien, which, for each targeted player, raises the alien held in
 * CURRENT_ALIEN to its maximum level and unlocks its abilities. For a player with an alien id of 1
 * or more and a stored Integer level, maxAlien sets gravealienlevel_<id> to getMaxLevelFromID and
 * zeroes the matching xp and skill-point properties. It then finds the player's superpower whose
 * id is grave.htaliens:<alien name> and sets BuyableCondition.BOUGHT on each ability that
 * registers that property. The feedback and the return value count marked abilities, not players.
 */
package com.tallezo.graveht.commands;

import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.condition.BuyableCondition;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.PowerHandler;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;

public class GraveMaxAlienCommand {

    /**
     * Requires permission level 2. The success message and return value come from the count in
     * maxAlien.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Entities whose current alien is maxed out.
        dispatcher.register(Commands.m_82127_("gravemaxcurrentalien").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("entities", EntityArgument.m_91460_()).executes(c -> maxAlien(c.getSource(), EntityArgument.m_91461_(c, "entities")))));
    }

    /**
     * Returns the number of abilities marked as bought across all targets, so two players with
     * three buyable abilities each give 6. Each non-player or non-alien target gets its own error
     * message, and the loop carries on with the rest.
     */
    private static int maxAlien(CommandSourceStack commandSource, Collection<? extends Entity> entities) {

        Iterator<? extends Entity> iterator = entities.iterator();

        int i = 0;
        Entity changed = null;


        while (iterator.hasNext()) {
            Entity entity = iterator.next();


            if (entity instanceof Player player) {

                Integer alien_id = HTPProperties.CURRENT_ALIEN.get(player);

                // Ids below 1 count as no alien and get the isnt_alien error. A player with a
                // valid id but no Integer level property is passed over with no message at all.
                if (alien_id >= 1) {

                    // Only aliens with a stored level
                    if (HTPProperties.getPropertyByName(player, "gravealienlevel_" + alien_id) instanceof Integer lvl) {

                        // The maximum comes from the alien database by id, so every player on the
                        // same alien reaches the same level.
                        Integer lvl_max = ReadCustomAlien.INSTANCE.getMaxLevelFromID(alien_id);

                        // Set level to max and reset xp and skill points
                        HTPProperties.setPropertyByName(player, "gravealienlevel_" + alien_id, lvl_max);
                        HTPProperties.setPropertyByName(player, "gravealienxp_" + alien_id, 0);
                        HTPProperties.setPropertyByName(player, "gravealienskillpoint_" + alien_id, 0);

                        // Get all powers from this player.
                        Collection<Power> powers = SuperpowerUtil.getSuperpowers(player);

                        // Powers are compared by full id, namespace grave.htaliens and path from
                        // getNameFromID. The random index below picks among every match; with a
                        // single match, nextInt(1) is always 0.
                        List<Power> true_alien_power = powers.stream().filter(power -> Objects.equals(power.getId(), new ResourceLocation("grave.htaliens", ReadCustomAlien.INSTANCE.getNameFromID(alien_id)))).toList();

                        Random random = new Random();

                        if (!true_alien_power.isEmpty()) {
                            Power TRUE_POWER = true_alien_power.get(random.nextInt(true_alien_power.size()));

                            // Mark all buyable abilities as bought
                            PowerHandler handler = (PowerHandler) PowerManager.getPowerHandler(player).orElse(new PowerHandler(player));
                            IPowerHolder holder = handler.getPowerHolder(TRUE_POWER);
                            if (holder != null) {
                                for (AbilityInstance abilityInstance : holder.getAbilities().values()) {
                                    // Only abilities whose property manager registers BOUGHT are
                                    // touched. Each one adds 1 to i and records the player, so a
                                    // single player with two such abilities already makes i = 2.
                                    if (abilityInstance.getPropertyManager().isRegistered(BuyableCondition.BOUGHT)) {
                                        abilityInstance.setUniqueProperty(BuyableCondition.BOUGHT, true);
                                        ++i;
                                        changed = player;
                                    }
                                }
                            }

                        }
                        else {
                            // Reached when the player has a level but no superpower with the
                            // matching id, so the same isnt_alien message covers this case and a
                            // non-positive id.
                            commandSource.m_81352_(Component.m_237115_("commands.maxlevel.error.isnt_alien"));
                        }
                    }
                } else {
                    commandSource.m_81352_(Component.m_237115_("commands.maxlevel.error.isnt_alien"));
                }
            } else {
                commandSource.m_81352_(Component.m_237115_("commands.maxlevel.error.noLivingEntity"));
            }
        }

        // The "single" message names the player whose one ability was marked and depends only on
        // the count being 1.
        if (i == 1) {
            // Copied into an effectively final local because the lambda cannot capture the
            // reassigned changed variable.
            Entity finalChanged = changed;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.maxlevel.success.entity.single", new Object[]{finalChanged.m_5446_()});
            }, true);
        } else {
            // Zero marked abilities also takes this branch, so a run that changes nothing still
            // reports success with a count of 0.
            int finalI = i;
            commandSource.m_288197_(() -> {
                return Component.m_237110_("commands.maxlevel.success.entity.multiple", new Object[]{finalI});
            }, true);
        }

        // Brigadier takes this as the command result, so a run that marks nothing yields 0.
        return i;
    }

}
