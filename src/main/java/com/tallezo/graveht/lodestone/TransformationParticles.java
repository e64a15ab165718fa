/*
 * Spawns a coloured transformation burst around a living entity. spawnEffect runs count rounds:
 * each round places one smoke particle on a narrow ring around pos that drifts sideways and
 * upward. Each round then adds ten stationary transformation particles on two layers, sized from
 * the entity's height scale. Both helpers turn the two hex strings into start and end colours and
 * fade colour, alpha and size over each particle's lifetime.
 */
package com.tallezo.graveht.lodestone;

import com.tallezo.gravecore.util.ColourMagic;

import java.awt.Color;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.util.SizeUtil;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;

public class TransformationParticles {

    /**
     * count is unboxed on each loop test, so a null count throws NullPointerException and a zero
     * or negative count spawns nothing; each round draws new positions from random.
     */
    public static void spawnEffect(LivingEntity entity, Level level, Vec3 pos, String hex_start, String hex_end, Integer count) {

        RandomSource random = RandomSource.m_216327_();
        for (int i = 0; i < count; i++) {

            // Flowing shockwave effect around the entity
            double angle = random.m_188500_() * Math.PI * 2;
            double height = -0.2 + random.m_188500_() * 1.25;
            double maxRadius = 0.225;
            double minRadius = 0.15;
            // Radius shrinks as height rises. A draw r gives height -0.2 + 1.25r, so r = 0 keeps
            // the full 0.225, and r = 0.5 gives height 0.425 and radius 0.225 - 0.075 * 0.625 / 2
            // ≈ 0.2016, before the jitter on the next line.
            double radius = maxRadius - (maxRadius - minRadius) * (height + 0.2) / 2.0;
            radius += (random.m_188500_() - 0.5) * 0.1;
            float scale = 1.3f;

            double x = pos.f_82479_ + Math.cos(angle) * radius;
            double y = pos.f_82480_ + height;
            double z = pos.f_82481_ + Math.sin(angle) * radius;

            // (-sin, cos) is perpendicular to the (cos, sin) offset used for x and z, so the
            // sideways push runs along the ring and swirls the smoke around the entity while
            // motionY lifts it.
            double motionX = -Math.sin(angle) * 0.02 + (random.m_188500_() - 0.5) * 0.01;
            double motionZ = Math.cos(angle) * 0.02 + (random.m_188500_() - 0.5) * 0.01;
            double motionY = 0.03 + random.m_188500_() * 0.04;

            spawnSmokeParticle(level, new Vec3(x, y, z), new Vec3(motionX, motionY, motionZ), random, hex_start, hex_end, scale);

            double player_scale = entity.m_20192_() / 2;
            // Main particles sit half of entity.m_20192_() above pos, and their size follows the
            // entity's height scale: a scale of 2 gives 5.6.
            double DY = pos.f_82480_ + player_scale;

            float scale1 = 2.8f * SizeUtil.getInstance().getHeightScale(entity);

            // Shrunken entities keep the default scale and a fixed height offset
            if (SizeUtil.getInstance().getHeightScale(entity) < 1.0F) {
                // A scale of 0.5 would otherwise give 1.4; here it stays at 2.8, and DY no longer
                // depends on m_20192_().
                scale1 = 2.8f;
                DY = pos.f_82480_ + 1;
            }

            // Ten particles per round: the ring point and its four diagonal neighbours one block
            // away, repeated one block higher. All ten have zero motion, so they stay in place.
            spawnMain(level, new Vec3(x, DY, z), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x + 1, DY, z + 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x - 1, DY, z - 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x + 1, DY, z - 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x - 1, DY, z + 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x, DY + 1, z), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x + 1, DY + 1, z + 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x - 1, DY + 1, z - 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x + 1, DY + 1, z - 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);
            spawnMain(level, new Vec3(x - 1, DY + 1, z + 1), new Vec3(0, 0, 0), random, hex_start, hex_end, scale1);


        }
    }

    /**
     * Parses both hex strings on every call, once per particle. Spawns 0.5 above the given
     * position at size 0.5, grows to scale, then shrinks to 0 while alpha falls from 0.8 to 0.
     */
    private static void spawnSmokeParticle(Level level, Vec3 position, Vec3 motion, RandomSource random, String hex_start, String hex_end, float scale) {
        Color start = ColourMagic.hex2Rgb(hex_start);
        Color end = ColourMagic.hex2Rgb(hex_end);


        // Slowly expands outward
        WorldParticleBuilder.create(LodestoneParticleRegistry.SMOKE_PARTICLE)
                .setColorData(ColorParticleData.create(start, end).setEasing(Easing.CUBIC_IN_OUT).build())
                .setTransparencyData(GenericParticleData.create(0.8f, 0.0f).setEasing(Easing.QUAD_OUT).build())
                .setScaleData(GenericParticleData.create(0.5f, scale, 0.0f).setEasing(Easing.QUAD_IN_OUT).build())
                .setSpinData(SpinParticleData.createRandomDirection(random, 0.03f, 0.25f).setEasing(Easing.EXPO_IN_OUT).build())
                .setLifetime(35 + random.m_188503_(15))
                .addMotion(motion.f_82479_, motion.f_82480_, motion.f_82481_)
                .spawn(level, position.f_82479_, position.f_82480_ + 0.5, position.f_82481_);
    }

    /**
     * Uses the same colour and spin setup as the smoke, but spawns at the exact position with the
     * TRANSFORMATION_EFFECT type. Size starts at 2.3 and passes through scale; alpha passes
     * through 0.9; both end at 0, with a base lifetime of 25 against the smoke's 35.
     */
    private static void spawnMain(Level level, Vec3 position, Vec3 motion, RandomSource random, String hex_start, String hex_end, float scale) {
        Color start = ColourMagic.hex2Rgb(hex_start);
        Color end = ColourMagic.hex2Rgb(hex_end);


        // Rapidly expands outward
        WorldParticleBuilder.create(HTParticles.TRANSFORMATION_EFFECT)
                .setColorData(ColorParticleData.create(start, end).setEasing(Easing.CUBIC_IN_OUT).build())
                .setTransparencyData(GenericParticleData.create(0.6f, 0.9f, 0.0f).setEasing(Easing.QUAD_OUT).build())
                .setScaleData(GenericParticleData.create(2.3f, scale, 0.0f).setEasing(Easing.QUAD_IN_OUT).build())
                .setSpinData(SpinParticleData.createRandomDirection(random, 0.03f, 0.25f).setEasing(Easing.EXPO_IN_OUT).build())
                .setLifetime(25 + random.m_188503_(15))
                .addMotion(motion.f_82479_, motion.f_82480_, motion.f_82481_)
                .spawn(level, position.f_82479_, position.f_82480_, position.f_82481_);
    }
}
