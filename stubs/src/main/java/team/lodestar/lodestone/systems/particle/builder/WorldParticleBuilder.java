// Stand-in for Lodestone's team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder: spawn() on a client level
// records "particle <type id> at x y z colour #rrggbb->#rrggbb" as a draw.
package team.lodestar.lodestone.systems.particle.builder;

import java.awt.Color;
import java.util.Locale;
import net.minecraft.server.HostLog;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.LodestoneBehaviorComponent;
import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class WorldParticleBuilder {
    private final RegistryObject<? extends LodestoneWorldParticleType> type;
    private ColorParticleData colour;

    private WorldParticleBuilder(RegistryObject<? extends LodestoneWorldParticleType> type) {
        this.type = type;
    }

    public static WorldParticleBuilder create(RegistryObject<? extends LodestoneWorldParticleType> type) {
        type.get();
        return new WorldParticleBuilder(type);
    }

    public WorldParticleBuilder setColorData(ColorParticleData colour) {
        this.colour = colour;
        return this;
    }

    // Only the type, position and colours are recorded; the rest shapes a particle nobody draws here.
    public WorldParticleBuilder setTransparencyData(GenericParticleData transparency) {
        return this;
    }

    public WorldParticleBuilder setScaleData(GenericParticleData scale) {
        return this;
    }

    public WorldParticleBuilder setSpinData(SpinParticleData spin) {
        return this;
    }

    public WorldParticleBuilder setLifetime(int lifetime) {
        return this;
    }

    public WorldParticleBuilder addMotion(double x, double y, double z) {
        return this;
    }

    public WorldParticleBuilder setBehavior(LodestoneBehaviorComponent behavior) {
        return this;
    }

    public WorldParticleBuilder enableForcedSpawn() {
        return this;
    }

    public WorldParticleBuilder enableNoClip() {
        return this;
    }

    public WorldParticleBuilder setGravityStrength(float gravity) {
        return this;
    }

    public WorldParticleBuilder spawn(Level level, double x, double y, double z) {
        if (level.m_5776_()) {
            Color start = colour == null ? Color.WHITE : colour.start;
            Color end = colour == null ? Color.WHITE : colour.end;
            HostLog.draw(String.format(Locale.ROOT, "particle %s at %.2f %.2f %.2f colour %s->%s",
                    type.getId(), x, y, z, hex(start), hex(end)));
        }
        return this;
    }

    private static String hex(Color c) {
        return String.format("#%06x", c.getRGB() & 0xffffff);
    }
}
