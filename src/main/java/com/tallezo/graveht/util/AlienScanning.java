/*
 * Lets an omnitrix holder scan aliens by being hit by them. When such a player is hurt, the
 * attacker is checked to see whether it is a transformed alien not already in the player's
 * playlists, and if so a rarity-based chance is rolled. On success the alien's id is written to
 * the grave.omniscanned scoreboard. The player must be an omni user, have the grave.omni.has tag,
 * lack the grave.omni.user tag, and have an enabled OMNISCAN ability. init registers one handler
 * for hurt events, and it always returns pass.
 */
package com.tallezo.graveht.util;

import com.tallezo.graveht.abilities.HTAbilities;
import com.tallezo.graveht.abilities.omnitrix.OmniScanningAbility;
import com.tallezo.graveht.abilities.omnitrix.OmniSlotCycleAbility;
import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;

import java.util.Arrays;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladiumcore.event.EventResult;
import net.threetag.palladiumcore.event.LivingEntityEvents;

public class AlienScanning implements LivingEntityEvents.Hurt{
    public static void init() {
        final AlienScanning handler = new AlienScanning();
        LivingEntityEvents.HURT.register(handler);
    }
    @Override
    public EventResult livingEntityHurt(LivingEntity entity, DamageSource damageSource, AtomicReference<Float> amount) {
        // The attacker may be null, so the gate below checks it before any other use.
        Entity attacker = damageSource.m_7640_();
        ServerPlayer player;
        if(entity instanceof ServerPlayer){
            player = (ServerPlayer) entity;
            if (attacker != null && HTPProperties.IS_OMNIUSER.get(player) && TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has") && !TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.user") && !AbilityUtil.getEnabledEntries(entity, HTAbilities.OMNISCAN.get()).isEmpty()) {
                for (AbilityInstance entry : AbilityUtil.getEnabledInstances(entity, HTAbilities.OMNISCAN.get())) {
                    // Each enabled scan instance with PROXIMITY off runs its own check, so several
                    // such instances give several rolls per hit.
                    if (!entry.getProperty(OmniScanningAbility.PROXIMITY)) {
                        // The attacker only needs a property handler with a CURRENT_ALIEN value,
                        // so non-player entities carrying that property can be scanned too.
                        if (EntityPropertyHandler.getHandler(attacker).isPresent() && EntityPropertyHandler.getHandler(attacker).get().get(HTPProperties.CURRENT_ALIEN) != null) {
                            // only aliens that are not already in the player's playlists can be scanned
                            if (!TagUtils.ContainsTag(attacker.m_19880_().toArray(), "grave.omni.has") && !TagUtils.ContainsTag(attacker.m_19880_().toArray(), "grave.omni.user") && HTPProperties.CURRENT_ALIEN.get(attacker) >= 1 && Arrays.stream(OmniSlotCycleAbility.GetPlaylistsToArray(player, true)).noneMatch(aFloat -> Objects.equals(aFloat, Float.valueOf((HTPProperties.CURRENT_ALIEN.get(attacker))))) ) {
                                AlienRecord.AlienRarity alien_rarity = ReadCustomAlien.INSTANCE.getFromID(HTPProperties.CURRENT_ALIEN.get(attacker)).rarity();
                                int percent;
                                // The chance depends on rarity: COMMON gives 40, UNCOMMON gives
                                // 25, and every other rarity gives 8.
                                if (alien_rarity == AlienRecord.AlienRarity.COMMON) {
                                    percent = 40;
                                } else if (alien_rarity == AlienRecord.AlienRarity.UNCOMMON) {
                                    percent = 25;
                                } else {
                                    percent = 8;
                                }
                                Random rand = new Random();
                                // nextInt(100) returns 0 to 99 and the test uses <=, so the real
                                // chance is percent + 1 in 100, for example 41 in 100 for a common
                                // alien.
                                if (rand.nextInt(100) <= percent) {
                                    // The score is set, not added, so a later successful scan
                                    // replaces the earlier id.
                                    ScoreboardUtil.setScore(player, "grave.omniscanned", EntityPropertyHandler.getHandler(attacker).get().get(HTPProperties.CURRENT_ALIEN));
                                }
                            }
                        }
                    }
                }
            }
        }
        return EventResult.pass();
    }
}
