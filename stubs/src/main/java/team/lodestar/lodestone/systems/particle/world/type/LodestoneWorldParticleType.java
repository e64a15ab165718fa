// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType and its Factory.
package team.lodestar.lodestone.systems.particle.world.type;

import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import team.lodestar.lodestone.systems.particle.world.options.WorldParticleOptions;

public class LodestoneWorldParticleType extends ParticleType<WorldParticleOptions> {
    public LodestoneWorldParticleType() {
        super(false);
    }

    public static class Factory implements ParticleProvider<WorldParticleOptions> {
        /**
         * Sprites are ignored here; Lodestone's factory keeps them to draw particles.
         */
        public Factory(SpriteSet sprites) {
        }
    }
}
