package com.tallezo.graveht.abilities.aliens.arburian;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.DoubleProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladium.util.property.SyncType;

public class TornadoAbility extends Ability {
	/**
	 * With SyncType.NONE, the angle stays on this side. It is only read and written in the
	 * client-side branch.
	 */
	public static final PalladiumProperty<Double> ANGL = new DoubleProperty("spin").sync(SyncType.NONE);

	public TornadoAbility() {
		withProperty(ICON, new ItemIcon(Items.f_42524_));

	}

	public void registerUniqueProperties(PropertyManager manager) {
		manager.register(ANGL, 0D);
	}

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (!enabled) {
			return;
		}
		Level world = entity.m_9236_();
		// The visual effect is client side only.
		if (world.m_5776_()) {
			// The cast to ClientLevel below relies on this branch running only when m_5776_ is
			// true.
			double angle = entry.getProperty(ANGL);

			// Define a single cylinder
			double curY = 0;// Starting height
			double midY = 6;// Height of the funnel
			double width = 2; // Radius at the bottom
			double widthBase = 4; // Radius at the top

			int pointsPerLayer = 3; // Number of points in a ring

			// The loop makes about 20 layers from y 0 up to just under 6, with 3 points each, so
			// roughly 60 particles per tick.
			for (double y = curY; y < midY; y += 0.3) {
				// Compute the radius
				double radius = width + (widthBase - width) * (y / midY);// Produces funnel effect
				// Adding y to the angle twists each layer a little further round, so the points
				// form a spiral.
				double layerOffset = angle + y;

				// Place the points evenly around the ring
				for (int i = 0; i < pointsPerLayer; i++) {
					// The points are 2π/3 (120°) apart, evenly spaced around the ring.
					double offsetting = layerOffset + (2 * Math.PI) / pointsPerLayer * i;
					double x = Math.cos(offsetting) * radius; // X
																									// component
					double z = Math.sin(offsetting) * radius; // Z
																									// component
					// Generate particle
					((ClientLevel) world).m_7106_(ParticleTypes.f_123796_, entity.m_20185_() + x, entity.m_20186_() + y, entity.m_20189_() + z, 0, 0.05, 0);
				}
			}
			// The angle grows by 0.15 radians per tick and is never wrapped. This is harmless
			// because cos and sin are periodic.
			angle = angle + 0.15; // This makes it spin
			entry.setUniqueProperty(ANGL, angle);

		}
	}

	public String getDocumentationDescription() {
		return "used for testing certain features.";
	}

}
