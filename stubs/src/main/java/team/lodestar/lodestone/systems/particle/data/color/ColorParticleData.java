// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.data.color.ColorParticleData: start and end colours.
package team.lodestar.lodestone.systems.particle.data.color;

import java.awt.Color;
import team.lodestar.lodestone.systems.easing.Easing;

public class ColorParticleData {
    public final Color start;
    public final Color end;

    ColorParticleData(Color start, Color end) {
        this.start = start;
        this.end = end;
    }

    public static ColorParticleDataBuilder create(Color colour) {
        return new ColorParticleDataBuilder(colour, colour);
    }

    public static ColorParticleDataBuilder create(Color start, Color end) {
        return new ColorParticleDataBuilder(start, end);
    }

    public static class ColorParticleDataBuilder {
        private final Color start;
        private final Color end;

        ColorParticleDataBuilder(Color start, Color end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Easing is dropped in this stub, unlike Lodestone, whose built data keeps it.
         */
        public ColorParticleDataBuilder setEasing(Easing easing) {
            return this;
        }

        public ColorParticleData build() {
            return new ColorParticleData(start, end);
        }
    }
}
