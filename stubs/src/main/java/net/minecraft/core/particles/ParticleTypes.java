// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle the mod spawns (CLOUD).
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType f_123796_ = BuiltInRegistries.registry(Registries.PARTICLE_TYPE)
            .register(new ResourceLocation("minecraft", "cloud"), new SimpleParticleType(false));

    private ParticleTypes() {
    }
}
