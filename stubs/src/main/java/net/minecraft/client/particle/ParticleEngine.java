// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine: keeps the registered particle providers.
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

/**
 * Only keeps each registration by type, and a later one replaces an earlier one. Nothing here ever
 * calls its create.
 */
public class ParticleEngine {
    public final Map<ParticleType<?>, SpriteParticleRegistration<?>> providers = new LinkedHashMap<>();

    /** register */
    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
