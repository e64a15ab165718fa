// Stand-in for GraveCore's com.tallezo.gravecore.forge.compat.lodestone.AuraParticles (the maker's core library):
// count coloured Lodestone particles rising around a position; a = scale, b = transparency.
package com.tallezo.gravecore.forge.compat.lodestone;

import com.tallezo.gravecore.util.ColourMagic;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;

public class AuraParticles {
    public static void spawnAura(Level level, Vec3 pos, String hexStart, String hexEnd, int count, String kind, float a, float b) {
        // "smoke" is the only kind callers use; it is also the fallback
        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * Math.PI * 2;
            double radius = 0.3 + random.m_188500_() * 0.3;
            double height = random.m_188500_() * 2.0;
            WorldParticleBuilder.create(LodestoneParticleRegistry.SMOKE_PARTICLE)
                    .setColorData(ColorParticleData.create(ColourMagic.hex2Rgb(hexStart), ColourMagic.hex2Rgb(hexEnd)).setEasing(Easing.CUBIC_IN_OUT).build())
                    .setTransparencyData(GenericParticleData.create(b, 0.0f).setEasing(Easing.QUAD_OUT).build())
                    .setScaleData(GenericParticleData.create(a, 0.0f).setEasing(Easing.QUAD_IN_OUT).build())
                    .setSpinData(SpinParticleData.createRandomDirection(random, 0.03f, 0.1f).build())
                    .setLifetime(20 + random.m_188503_(10))
                    .addMotion(0, 0.02 + random.m_188500_() * 0.02, 0)
                    .spawn(level, pos.f_82479_ + Math.cos(angle) * radius, pos.f_82480_ + height, pos.f_82481_ + Math.sin(angle) * radius);
        }
    }
}
