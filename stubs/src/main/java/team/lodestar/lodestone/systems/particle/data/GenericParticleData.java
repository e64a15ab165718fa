// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.data.GenericParticleData: a value curve (not drawn here).
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

/**
 * Builders here drop the given values and easing, which Lodestone's keep.
 */
public class GenericParticleData {
    public static GenericParticleDataBuilder create(float start, float end) {
        return new GenericParticleDataBuilder();
    }

    public static GenericParticleDataBuilder create(float start, float middle, float end) {
        return new GenericParticleDataBuilder();
    }

    public static class GenericParticleDataBuilder {
        public GenericParticleDataBuilder setEasing(Easing easing) {
            return this;
        }

        public GenericParticleData build() {
            return new GenericParticleData();
        }
    }
}
