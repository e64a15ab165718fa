/*
 * Steps one channel of a player's stored colour, OHUE, OSAT or OLIGHT, by 1 per enabled tick. The
 * set property picks the channel and add_remove the direction. It runs only when the level's
 * f_46443_ flag is false: it reads all three values, changes at most one, wraps any that are out
 * of range and writes all three back. A set string other than hue, saturation or value changes
 * nothing.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniBadgeTintAbility extends Ability {
	public static final PalladiumProperty<String> SET = new StringProperty("set").configurable("[ hue, saturation, value ] decides on what aspect of the colour is effected");
	public static final PalladiumProperty<Boolean> ADD = new BooleanProperty("add_remove").configurable("true adds, false removes");

	public OmniBadgeTintAbility() {
		withProperty(ICON, new ItemIcon(Items.f_42524_));
		withProperty(SET, "hue");
		withProperty(ADD, true);
	}

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (enabled) {
			if (entity instanceof Player player) {
				if (!entity.m_9236_().f_46443_) {

					Integer hue = HTPProperties.OHUE.get(player);
					Integer sat = HTPProperties.OSAT.get(player);
					Integer light = HTPProperties.OLIGHT.get(player);

					// Each step stops short of its top: hue only rises while it is at most 355, so
					// it peaks at 356, and sat and light peak at 100. At the bottom a value of 0
					// stays 0 rather than wrapping.
					if (entry.getProperty(SET).equals("hue") && hue <= 355 && entry.getProperty(ADD)) {
						hue = hue + 1;
					}
					if (entry.getProperty(SET).equals("hue") && hue >= 1 && !entry.getProperty(ADD)) {
						hue = hue - 1;
					}
					if (entry.getProperty(SET).equals("saturation") && sat <= 99 && entry.getProperty(ADD)) {
						sat = sat + 1;
					}
					if (entry.getProperty(SET).equals("saturation") && sat >= 1 && !entry.getProperty(ADD)) {
						sat = sat - 1;
					}
					if (entry.getProperty(SET).equals("value") && light <= 99 && entry.getProperty(ADD)) {
						light = light + 1;
					}
					if (entry.getProperty(SET).equals("value") && light >= 1 && !entry.getProperty(ADD)) {
						light = light - 1;
					}

					//overflow/capping getting bigger
					if (hue > 356) {
						// Stepping alone never leaves these ranges, so the wraps act only on
						// values already out of range when read: a stored hue of 400 with
						// add_remove false becomes 399, then 0.
						hue = 0;
					}
					// wrap around below zero
					if (hue < 0) {
						hue = 356;
					}
					//overflow/capping
					if (sat > 100) {
						sat = 0;
					}
					// wrap around below zero
					if (sat < 0) {
						sat = 100;
					}

					//overflow/capping
					if (light > 100) {
						light = 0;
					}
					// wrap around below zero
					if (light < 0) {
						light = 100;
					}

					HTPProperties.OHUE.set(player, hue);
					HTPProperties.OSAT.set(player, sat);
					HTPProperties.OLIGHT.set(player, light);

				}
			}
		}

	}

	/**
	 * Four multipliers for shades 0 to 3, with shade 1 leaving a value unchanged.
	 */
	private static final float[] SHADE_FACTORS = {
			0.78f,   // shade 0
			1.00f,   // shade 1
			1.22f,  // shade 2
			1.33f   // shade 3
	};

	@Override
	public String getDocumentationDescription() {
		return "well arnt you a colourful bunch.";
	}

}
