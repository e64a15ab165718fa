/*
 * Writes the configured set_to value, true by default, into the entity's HAS_MASTERCONTROL
 * property on every enabled tick; while disabled nothing is written, so the last value set stays
 * in place.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class MasterControlAbility extends Ability {
	public static final PalladiumProperty<Boolean> SET = new BooleanProperty("set_to").configurable("sets master control to be active");

	public MasterControlAbility() {
		withProperty(ICON, new ItemIcon(Items.f_42524_));
		withProperty(SET, true);

	}

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (enabled) {
			if (entry.getProperty(SET)) {
				HTPProperties.HAS_MASTERCONTROL.set(entity, true);
			}
			// The two checks are complementary, so exactly one write happens per enabled tick, and
			// a later change of set_to takes effect on the next one.
			if (!entry.getProperty(SET)) {
				HTPProperties.HAS_MASTERCONTROL.set(entity, false);
			}
		}
	}

	@Override
	public String getDocumentationDescription() {
		return "sets master control to true or false.";
	}

}
