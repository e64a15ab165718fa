/*
 * Registers two Lodestone world particle types, transformation and ring, in Forge's particle
 * registry under graveht. It then binds each type to Lodestone's generic particle factory on the
 * client.
 */
package com.tallezo.graveht.lodestone;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class HTParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "graveht");

    public static final RegistryObject<LodestoneWorldParticleType> TRANSFORMATION_EFFECT = PARTICLES.register("transformation", LodestoneWorldParticleType::new);
    public static final RegistryObject<LodestoneWorldParticleType> RING = PARTICLES.register("ring", LodestoneWorldParticleType::new);

    /**
     * Reached from HTParticlesSetup during provider registration; both get() calls need PARTICLES
     * to have been registered on the mod bus first, otherwise the RegistryObjects hold no value
     * yet.
     */
    public static void registerParticleFactory(RegisterParticleProvidersEvent event) {
        Minecraft.m_91087_().f_91061_.m_107378_(TRANSFORMATION_EFFECT.get(), LodestoneWorldParticleType.Factory::new);
        Minecraft.m_91087_().f_91061_.m_107378_(RING.get(), LodestoneWorldParticleType.Factory::new);
    }

}
