/*
 * A neutral mob effect whose tick handler, on the server only, checks every 300th entity tick
 * whether a player qualifies for an unlock. It sets the player's grave.omniunlock score to 21 and
 * removes the effect when that player has no current alien, has omni access, and lacks 21 among
 * their playlist values. isElementPresent is the membership test it uses for the playlist.
 */
package com.tallezo.graveht.effects;

import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import java.util.Objects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.util.ScoreboardUtil;

public class SuspiciousEffect extends MobEffect {
    public SuspiciousEffect() {
        super(MobEffectCategory.NEUTRAL, 10815232);
    }

    public void m_6742_(LivingEntity entity, int amplifier) {

        // Client-side levels return here, so the score change and the effect removal happen only
        // on the server.
        if (entity.m_9236_().m_5776_())
        {
            return;
        }

        // Acts only when the entity's tick counter is a multiple of 300, e.g. 0, 300, 600, so the
        // 300 ticks of the suspicious potion always hold one such tick.
        if (entity.f_19797_ % 300 != 0)
        {
            return;
        }

        // Needs a player whose CURRENT_ALIEN is 0 and who either has IS_OMNIUSER set or carries
        // the grave.omni.has tag; any other entity keeps the effect until it runs out.
        if (entity instanceof Player player
                && HTPProperties.CURRENT_ALIEN.get(player) == 0
                && (HTPProperties.IS_OMNIUSER.get(player)
                || TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has"))) {

            Float[] playlist = OmniSlotCycleAbility.GetPlaylistsToArray(player, false);

            if (!isElementPresent(playlist, 21f))
            {
                // Removing the effect straight after setting the score means the unlock runs at
                // most once per application of the effect.
                ScoreboardUtil.setScore(player, "grave.omniunlock", 21);
                player.m_21195_(HTEffects.SUS_EFFECT.get());
            }

        }
    }

    /**
     * Linear scan using Objects.equals, so null entries or a null key compare without throwing and
     * Float values match by value, not identity; an empty array gives false.
     */
    public static boolean isElementPresent(Float[] arr, Float key) {
        for (Float element : arr) {
            if (Objects.equals(element, key)) {
                return true; // Element found
            }
        }
        return false; // Element not found
    }


    /**
     * Answering true for every duration and amplifier lets the tick handler above run on each
     * tick, which leaves the throttling to its own 300-tick check.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
