/*
 * Ability that, while enabled, clears the flags f_108570_ and f_108571_ on
 * Client.f_91074_.f_108618_ each tick whenever f_108568_ and f_108569_ are both false. All the
 * work is in tick, which keeps no state of its own and needs no setup.
 */
package com.tallezo.graveht.abilities.aliens.arburian;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class LockWASDAbility extends Ability {
	public LockWASDAbility() {
		withProperty(ICON, new ItemIcon(Items.f_42524_));
	}

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (!enabled) {
			return;
		}
		if (entity.m_9236_().f_46443_) {

			Minecraft Client = Minecraft.m_91087_();
			// Only the entity that is the very same object as Client.f_91074_ is affected; for any
			// other entity tick returns without touching those flags.
			if (Client.f_91074_ != entity) {
				return;
			} else {
				// When neither f_108568_ nor f_108569_ is set, f_108570_ and f_108571_ are cleared
				// again on every tick.
				if (!Client.f_91074_.f_108618_.f_108568_ && !Client.f_91074_.f_108618_.f_108569_) {
					Client.f_91074_.f_108618_.f_108570_ = false;
					Client.f_91074_.f_108618_.f_108571_ = false;
				}
			}
		}

	}

	@Override
	public String getDocumentationDescription() {
		return "stops the player from going left or right if they arnt holding down forward or backwards.";

	}
}
