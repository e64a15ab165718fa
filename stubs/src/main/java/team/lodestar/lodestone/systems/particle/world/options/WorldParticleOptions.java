// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions: a Lodestone particle.
package team.lodestar.lodestone.systems.particle.world.options;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class WorldParticleOptions implements ParticleOptions {
    private final ParticleType<?> type;

    /**
     * Holds only the type, unlike Lodestone's full particle settings.
     */
    public WorldParticleOptions(ParticleType<?> type) {
        this.type = type;
    }

    @Override
    public ParticleType<?> m_6012_() {
        return type;
    }
}
