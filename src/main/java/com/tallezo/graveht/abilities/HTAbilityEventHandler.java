/*
 * Hooks player deaths, damage and ticks through Palladium's living-entity events, plus Forge
 * logout and world-unload events for cleanup. A death while transformed into an alien is
 * cancelled, and the player is stripped of every alien power variant and returned to the watch's
 * base powers. The hurt handler defers damage under an effect, adds marker tags for specific forms
 * and conditions, retaliates against attackers and blocks hits by facing direction. The tick
 * handler later applies the deferred damage and keeps stored attack and lava-area state current.
 * DRUNK_DMG is the shared state: hurt adds to it and tick empties it.
 */
package com.tallezo.graveht.abilities;

import com.tallezo.graveht.abilities.aliens.LavaAOEAbility;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.effects.HTEffects;
import com.tallezo.graveht.lodestone.TransformationParticles;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.entity.PalladiumAttributes;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladiumcore.event.EventResult;
import net.threetag.palladiumcore.event.LivingEntityEvents;

@Mod.EventBusSubscriber(modid = "graveht", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HTAbilityEventHandler implements LivingEntityEvents.Death, LivingEntityEvents.Hurt, LivingEntityEvents.Tick {

    public static void init() {
        var handler = new HTAbilityEventHandler();
        LivingEntityEvents.DEATH.register(handler);
        LivingEntityEvents.HURT.register(handler);
        LivingEntityEvents.TICK.register(handler);
    }

    @Override
    public EventResult livingEntityDeath(LivingEntity entity, DamageSource source) {
        if (entity instanceof Player player) {
            // This path is taken only when an alien is active (CURRENT_ALIEN of 1 or more) and the
            // player counts as an omnitrix user, either through IS_OMNIUSER or through the
            // "grave.omni.has" tag.
            if (HTPProperties.CURRENT_ALIEN.get(player)>=1 && (HTPProperties.IS_OMNIUSER.get(player) || (TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.has")))) {
                player.m_21153_(1);
                // The alien id is read before CURRENT_ALIEN is reset below. Otherwise the lookup
                // would resolve id 0 and the wrong power ids would be removed.
                Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(player);
                String OLD_ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(OLD_ALIEN_ID);
                // Every variant of the alien's superpower is removed by name (base, enhance/,
                // prismatic/, kix/, ultimate/ and ultimate_), so no form survives the revert
                // whichever one was active.
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:" + OLD_ALIEN_NAME));
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:enhance/" + OLD_ALIEN_NAME));
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:prismatic/" + OLD_ALIEN_NAME));
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:kix/" + OLD_ALIEN_NAME));
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:ultimate/" + OLD_ALIEN_NAME));
                 SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.htaliens:ultimate_" + OLD_ALIEN_NAME));
                player.m_20137_("grave.omni.enhanced");
                HTPProperties.CURRENT_ALIEN.set(player, 0);
                HTPProperties.OTIMER.set(player, 0);
                player.m_20049_("grave.omni.timeout");
                player.m_5496_(SoundEvents.f_12513_, 1.0f,1.0f);
                String hex2 = HTPProperties.HEX2.get(player);
                String hex4 = HTPProperties.HEX4.get(player);
                if(player.m_9236_().m_5776_()){
                    // The particle colours come from the stored HEX2 and HEX4 strings with a "#"
                    // prefix, for example "#" + "ff0000".
                    TransformationParticles.spawnEffect(player, player.m_9236_(), player.m_20182_(), "#"+hex2, "#"+hex4, 4);}
                String watch = HTPProperties.WATCH_TYPE.get(player);
                // The watch's base "_omnitrix" power is added back and its "_user" power is
                // removed, keyed by WATCH_TYPE, so the player ends up in the untransformed state.
                SuperpowerUtil.addSuperpower(player, ResourceLocation.m_135820_("grave.ht:"+watch+"_omnitrix"));
                SuperpowerUtil.removeSuperpower(player, ResourceLocation.m_135820_("grave.ht:"+watch+"_user"));
                // Returning cancel stops the death from going ahead, so the player survives the
                // hit and is reverted instead.
                return EventResult.cancel();
            }
        }
        return EventResult.pass();
    }



    @Override
    public EventResult livingEntityHurt(LivingEntity entity, DamageSource source, AtomicReference<Float> amount) {
        if (entity instanceof Player player) {
            if (entity.m_21023_(HTEffects.SUS_EFFECT.get())) {
                // While SUS_EFFECT is active, incoming damage accumulates in DRUNK_DMG instead of
                // being applied. For example, hits of 4 and 6 leave 10 stored. livingEntityTick
                // applies the total once the effect ends.
                HTPProperties.DRUNK_DMG.set(player, HTPProperties.DRUNK_DMG.get(player) + (amount.get()));
                amount.set(0f);
                // amount was just set to zero, so this check always passes here and the hit is
                // cancelled outright.
                if (amount.get()==0){
                    return EventResult.cancel();
                }
            }

            if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "prypiatosian_b")) && ScoreboardUtil.getScore(player, "grave.prypia.suit")>=0) {
                // The threshold is for a single hit after any deferral above. A hit of 20 with the
                // suit score at 0 or more adds the marker; a hit of 17 does not.
                if (amount.get() >= 18){
                    player.m_20049_("grave.prypia.unlocked");
                }
            }

            if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "to_kustar")) && SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.ht", "events/cosmic_storm_player"))) {
                if (source.m_276093_(DamageTypes.f_268450_)){
                    player.m_20049_("grave.toku.cosmic_dancer");

                }
            }

            // Retaliation runs only when an attacking entity exists and the "body" ability of the
            // prypiatosian_b power is enabled. The null check keeps damage without a source entity
            // from failing here.
            if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "prypiatosian_b")) && source.m_7639_() != null && AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens", "prypiatosian_b"), "body")) {
                source.m_7639_().m_20254_(7);
            }

            if (SuperpowerUtil.hasSuperpower(player, new ResourceLocation("grave.htaliens", "arburian_pelarota")) && source.m_7639_() != null ) {
                double targetx =entity.m_20185_();
                double targetz = entity.m_20189_();
                double attackerx =source.m_7639_().m_20185_();
                double attackerz =source.m_7639_().m_20189_();
                float targetyaw = entity.m_6080_();
                String facingDirection;
                // The yaw is bucketed into four 90-degree directions; values of 135 or more, or
                // below -135, all count as north. Example: yaw 30 gives "south", so an attacker at
                // z=5 hitting a player at z=10 is blocked.
                if (targetyaw >= -45 && targetyaw < 45) {
                    facingDirection = "south";
                } else if (targetyaw >= 45 && targetyaw < 135) {
                    facingDirection = "west";
                } else if (targetyaw >= 135 || targetyaw < -135) {
                    facingDirection = "north";
                } else {
                    facingDirection = "east";}
                boolean block=false;
                switch (facingDirection) {
                    case "north" -> block = attackerz > targetz;
                    case "south" -> block = attackerz < targetz;
                    case "east" -> block = attackerx < targetx;
                    case "west" -> block = attackerx > targetx;}
                if (block) {
                    amount.set(0f);
                }
                 // The hit is cancelled if it was blocked, and also if it arrived with zero damage
                 // already.
                 if (amount.get()==0){
                     return EventResult.cancel();
                    }
            }

        }
        return EventResult.pass();
    }

    @Override
    public void livingEntityTick(LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // Deferred damage is released only once SUS_EFFECT is gone. DRUNK_DMG is cleared
            // straight after the damage call, so the stored total is applied once and not again on
            // the next tick.
            if (!player.m_21023_(HTEffects.SUS_EFFECT.get())) {
                if (HTPProperties.DRUNK_DMG.get(player) > 0) {
                    player.m_6469_(player.m_9236_().m_269111_().m_269075_(player), HTPProperties.DRUNK_DMG.get(player));
                    HTPProperties.DRUNK_DMG.set(player, 0f);
                }
            }
            if (player instanceof ServerPlayer serverPlayer) {
            // The lava countdown advances once per server player per tick. Client-side player
            // copies are skipped so the countdown is not stepped twice.
            LavaAOEAbility.BlockCountDown(serverPlayer);
                // HEROATTACK is rewritten only when it differs from the current punch-damage
                // attribute value, so it follows changes without a write on every tick.
                if (HTPProperties.HEROATTACK.get(player) != player.m_21051_(PalladiumAttributes.PUNCH_DAMAGE.get()).m_22135_()){
                    HTPProperties.HEROATTACK.set(player, player.m_21051_(PalladiumAttributes.PUNCH_DAMAGE.get()).m_22135_());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Clears this player's lava-area state on logout so none of it remains tied to a
            // player who has left.
            LavaAOEAbility.BlockReset(player);
        }
    }

    @SubscribeEvent
    public static void onWorldUnload(LevelEvent.Unload event) {
        // The lava list is cleared only when the level's m_5776_ returns false; for other levels
        // the list is left untouched.
        if (!event.getLevel().m_5776_()) {
            LavaAOEAbility.LAVAAOE_LIST.clear(); // Clear list when the world unloads
        }
    }


}
