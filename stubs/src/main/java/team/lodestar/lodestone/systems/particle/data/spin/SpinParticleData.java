// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData: a spin curve (not drawn here).
package team.lodestar.lodestone.systems.particle.data.spin;

import net.minecraft.util.RandomSource;
import team.lodestar.lodestone.systems.easing.Easing;

public class SpinParticleData {
    /**
     * Spin values and easing are dropped here; Lodestone's builder keeps them.
     */
    public static SpinParticleDataBuilder create(float spin) {
        return new SpinParticleDataBuilder();
    }

    public static SpinParticleDataBuilder createRandomDirection(RandomSource random, float start, float end) {
        return new SpinParticleDataBuilder();
    }

    public static class SpinParticleDataBuilder {
        public SpinParticleDataBuilder setEasing(Easing easing) {
            return this;
        }

        public SpinParticleData build() {
            return new SpinParticleData();
        }
    }
}
