/*
 * Spawns one ring particle around the entity on each tick while enabled, but only inside the
 * branch where f_46443_ is true, which is the opposite branch to the block-placing abilities. The
 * five configurable properties feed the particle builder: SIZE sets the scale, SPIN the rotation,
 * COLOUR the tint, AGE the lifetime and Y_OFFSET the height. A new builder is made on every tick,
 * so a changed property applies from the next ring onward.
 */
package com.tallezo.graveht.abilities.aliens;

import com.tallezo.graveht.lodestone.HTParticles;

import java.awt.Color;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.ColorProperty;
import net.threetag.palladium.util.property.DoubleProperty;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

public class ParticleWaveAbility extends Ability {
    public static final PalladiumProperty<Double> Y_OFFSET = (new DoubleProperty("y_offset")).configurable("offset of particles");
    public static final PalladiumProperty<Color> COLOUR = (new ColorProperty("tint")).configurable("tint of the shockwave");
    public static final PalladiumProperty<Float> SIZE = (new FloatProperty("size")).configurable("the size of the particle");
    public static final PalladiumProperty<Float> SPIN = (new FloatProperty("spin")).configurable("how much the particle rotates");
    public static final PalladiumProperty<Integer> AGE = (new IntegerProperty("lifetime")).configurable("how long the particle exists for");

    public ParticleWaveAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(Y_OFFSET, 1D);
        this.withProperty(SIZE, 9f);
        this.withProperty(SPIN, 0f);
        this.withProperty(COLOUR, new Color(255, 255, 255));
        this.withProperty(AGE, 5);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled)
        {
            if(entity.m_9236_().f_46443_)
            {
                // The scale grows from 0.05 through SIZE / 1.5 to SIZE with a quad-out ease, so
                // the default size of 9 gives 0.05, 6 and 9. Transparency goes from 1.0 through
                // 0.6 to 0 with a sine-in ease. The directional behaviour uses the vector (0, 1,
                // 0), and zero gravity keeps the ring from dropping during its lifetime.
                final WorldParticleBuilder ringBuilder = WorldParticleBuilder.create(HTParticles.RING)
                        .setBehavior(new DirectionalBehaviorComponent(new Vec3(0, 1, 0)))
                        .setScaleData(GenericParticleData.create(0.05f, entry.getProperty(SIZE) / 1.5f, entry.getProperty(SIZE)).setEasing(Easing.QUAD_OUT).build())
                        .setTransparencyData(GenericParticleData.create(1.0f, 0.6f, 0.0f).setEasing(Easing.SINE_IN).build())
                        .setSpinData(SpinParticleData.create(entry.getProperty(SPIN)).build())
                        .setColorData(ColorParticleData.create(entry.getProperty(COLOUR)).build())
                        .setLifetime(entry.getProperty(AGE))
                        .enableForcedSpawn()
                        .enableNoClip()
                        .setGravityStrength(0f);
                // Centred on the entity and raised by Y_OFFSET, which defaults to 1.0.
                ringBuilder.spawn(entity.m_9236_(), entity.m_20185_(), entity.m_20186_() + entry.getProperty(Y_OFFSET), entity.m_20189_());
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "I HATE MY LIFE.";
    }
}
