/*
 * A client-only subscriber on the mod bus forwards the particle provider registration event to
 * HTParticles, so both factories are bound when that event fires.
 */
package com.tallezo.graveht.lodestone;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class HTParticlesSetup {
    @SubscribeEvent
    public static void registerParticleFactory(RegisterParticleProvidersEvent event) {
        HTParticles.registerParticleFactory(event);
    }
}
