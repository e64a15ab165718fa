/*
 * Awards per-alien experience when a player kills a living entity while transformed, and plays the
 * current alien's hurt sound when a transformed server player is hurt. init builds one handler and
 * registers it for both the death and hurt events, so it must run before any of this takes effect.
 * Levelling state lives in per-player named properties keyed by the current alien id
 * (gravealienxp_, gravealienlevel_ and gravealienskillpoint_), which HTAlienProperties registers.
 * Both handlers return a pass result and never cancel the event.
 */
package com.tallezo.graveht.util;

import com.tallezo.graveht.GraveHT;
import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.util.PlayerUtil;
import net.threetag.palladiumcore.event.EventResult;
import net.threetag.palladiumcore.event.LivingEntityEvents;

public class AlienLevelling implements LivingEntityEvents.Death, LivingEntityEvents.Hurt{
    public AlienLevelling() {
    }
    /**
     * Base XP value shared with the client overlay. The XP needed for the next level is
     * round(xp_main / (max_level / 10)) + level * 40, so the on-screen bar and the server's
     * level-up point use the same number.
     */
    public static final Integer xp_main = 380;
    public static void init() {
        final AlienLevelling handler = new AlienLevelling();
        LivingEntityEvents.DEATH.register(handler);
        LivingEntityEvents.HURT.register(handler);
    }
    @Override
    public EventResult livingEntityDeath(LivingEntity entity, DamageSource damageSource) {
        Entity Attacker = damageSource.m_7639_();
        Player RealAttacker;
        if(Attacker instanceof Player) {
            RealAttacker = (Player) Attacker;
            // Only attackers with an alien id of at least 1 and none of the four grave.omni tags
            // checked below earn XP.
            if ((HTPProperties.CURRENT_ALIEN.get(RealAttacker) >= 1  ) &&
                    !TagUtils.ContainsTag(RealAttacker.m_19880_().toArray(), "grave.omni.enhanced") &&
                    !TagUtils.ContainsTag(RealAttacker.m_19880_().toArray(), "grave.omni.omnikix") &&
                    !TagUtils.ContainsTag(RealAttacker.m_19880_().toArray(), "grave.omni.ultimate") &&
                    !TagUtils.ContainsTag(RealAttacker.m_19880_().toArray(), "grave.omni.prismatic")) {


                // The level property must hold an Integer; if it does not, the kill awards
                // nothing.
                if (HTPProperties.getPropertyByName(RealAttacker, "gravealienlevel_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker)) instanceof Integer LEVEL) {
                    // Aliens already at their max level gain no more XP.
                    if (LEVEL < ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", "alien_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker))).max_level()) {
                        // Only victims whose attribute map holds this attribute give XP, because
                        // the formula below reads its value.
                        if ((entity.m_21204_().m_22171_(Attributes.f_22281_))) {
                            float MaxHealth = entity.m_21233_();
                            double DMGStat = entity.m_21133_(Attributes.f_22281_);
                            // XP is the average of the victim's max health and that attribute
                            // value. For example, 20 health and 3 gives 11.5, which is truncated
                            // to 11. The checks below run in order and each one replaces the
                            // divisor, so the last check that matches wins.
                            double XPGain = (MaxHealth + DMGStat) / 2;
                            if (entity.m_6162_()) {
                                XPGain = (MaxHealth + DMGStat) / 4;
                            }
                            if (entity instanceof IronGolem) {
                                XPGain = (MaxHealth + DMGStat) / 4;
                            }
                            if (entity instanceof EnderMan) {
                                XPGain = (MaxHealth + DMGStat) / 3.5;
                            }
                            Integer RealXPGain = (int) XPGain;
                            // The cast assumes the stored XP property holds an Integer.
                            Integer CURRENTXP = (Integer) HTPProperties.getPropertyByName(RealAttacker, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker)) + RealXPGain;
                            HTPProperties.setPropertyByName(RealAttacker, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker), CURRENTXP);
                            RealAttacker.m_5661_(
                                    Component.m_237113_(RealXPGain + " Xp Gained!"), true
                            );
                            // XP needed for the next level
                            int XpMax = ((Math.round(xp_main / (ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", "alien_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker))).max_level()/ 10f)+ (LEVEL * 40))));
                            // With max_level 10, level 3 needs round(380 / 1.0) + 120 = 500 XP; a
                            // max_level of 20 halves the base part to 190. The value read back
                            // here is the CURRENTXP that was just stored.
                            if (XpMax <= (Integer) HTPProperties.getPropertyByName(RealAttacker, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker))) {
                                int newlvl = LEVEL + 1;
                                // Surplus XP carries over, but a kill raises the level by at most
                                // one even if the surplus passes the next threshold.
                                int newxp = CURRENTXP - XpMax;
                                int newsp = (Integer) HTPProperties.getPropertyByName(RealAttacker, "gravealienskillpoint_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker)) + 1;

                                // When the current watch type's mastery property holds an Integer,
                                // each level-up adds 4800 to it.
                                if (HTPProperties.getPropertyByName(RealAttacker, "grave_" + HTPProperties.WATCH_TYPE.get(RealAttacker) + "_mastery") instanceof Integer) {
                                    int newTimer = (Integer) HTPProperties.getPropertyByName(RealAttacker, "grave_" + HTPProperties.WATCH_TYPE.get(RealAttacker) + "_mastery") + (4800);
                                    HTPProperties.setPropertyByName(RealAttacker, "grave_" + HTPProperties.WATCH_TYPE.get(RealAttacker) + "_mastery", newTimer);
                                }
                                HTPProperties.setPropertyByName(RealAttacker, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker), newxp);
                                HTPProperties.setPropertyByName(RealAttacker, "gravealienlevel_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker), newlvl);
                                HTPProperties.setPropertyByName(RealAttacker, "gravealienskillpoint_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker), newsp);
                                // Reaching the max level resets XP to 0, overriding the carried
                                // surplus written above.
                                if ((ReadCustomAlien.INSTANCE.get(new ResourceLocation("graveht", "alien_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker))).max_level() == newlvl)) {
                                    HTPProperties.setPropertyByName(RealAttacker, "gravealienxp_" + HTPProperties.CURRENT_ALIEN.get(RealAttacker), 0);
                                }
                                GraveHT.LOGGER.info(RealAttacker.m_5446_() + " has Levelled up their " + ReadCustomAlien.INSTANCE.getNameFromID(HTPProperties.CURRENT_ALIEN.get(RealAttacker)) + " to Level: " + newlvl);
                            }
                        }
                    }
                }
            }
        }
        return EventResult.pass();
    }

    @Override
    public EventResult livingEntityHurt(LivingEntity entity, DamageSource damageSource, AtomicReference<Float> amount) {
        // Only server players count, and alien ids below 1 mean the player is not transformed.
        if(entity instanceof ServerPlayer player){
            if (HTPProperties.CURRENT_ALIEN.get(player) >= 1 ) {
                AlienRecord.GraveAlien alien;
                    alien = ReadCustomAlien.INSTANCE.getFromID(HTPProperties.CURRENT_ALIEN.get(player));

                    // The current alien's hurt_sound is played to everyone within 32 of the
                    // player's position.
                    PlayerUtil.playSoundToAll(player.m_9236_(), player.m_20185_(), player.m_20186_(), player.m_20189_(), 32.0, alien.hurt_sound(), player.m_5720_());
            }
        }
        return EventResult.pass();
    }
}
