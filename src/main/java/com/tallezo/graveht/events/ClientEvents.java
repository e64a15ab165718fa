/*
 * After each player tick on the client, acts only for the player object held in MC.f_91074_. It
 * reads whether the arburian_pelarota ability's baller_mode_anim is enabled and reads the
 * grave.arburian.speed score. It stores the score in ClientState.speed and sets
 * MC.f_91066_.f_92067_ from both values.
 */
package com.tallezo.graveht.events;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.util.ScoreboardUtil;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Fetched once when the class loads and reused on every tick.
     */
    private static final Minecraft MC = Minecraft.m_91087_();

    @SubscribeEvent
    public static void onClientTick(TickEvent.PlayerTickEvent e) {

        if (e.phase == TickEvent.Phase.END && MC.f_91074_ != null) {

            // Tick events fire for every player in the client world; this identity check limits
            // the update to the object in MC.f_91074_, so other players' scores never overwrite
            // ClientState.speed.
            if (e.player == MC.f_91074_) {

                Player player = e.player;
                boolean on = AbilityUtil.isEnabled(player, new ResourceLocation("grave.htaliens:arburian_pelarota"), "baller_mode_anim");
                ClientState.speed = ScoreboardUtil.getScore(player, "grave.arburian.speed");
                // True only when both conditions hold: a score of 80 with the ability on gives
                // true, while 79 or the ability off gives false; the field is rewritten on every
                // matching tick.
                MC.f_91066_.f_92067_ = (ClientState.speed >= 80) && on;
            }
        }
    }

    public static class ClientState {
        /**
         * Shared static value written only by onClientTick; it starts at 0 and keeps its last
         * value while no matching tick runs.
         */
        public static int speed = 0;
    }

}
