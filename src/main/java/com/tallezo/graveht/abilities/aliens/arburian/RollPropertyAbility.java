/*
 * Spins the CANNONROLL angle stored on a player while enabled and winds it down to rest once
 * disabled. Enabled ticks add 3.5 plus a share of the grave.arburian.speed score. Disabled ticks
 * keep adding 7.5 until the angle lands in a snap window and is reset to 0.
 */
package com.tallezo.graveht.abilities.aliens.arburian;

import com.tallezo.graveht.util.HTAlienProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;

public class RollPropertyAbility extends Ability {
	public RollPropertyAbility() {
		withProperty(ICON, new ItemIcon(Items.f_42524_));

	}

	@Override
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (enabled) {
			if (entity instanceof Player) {

				Float ROLL = HTAlienProperties.CANNONROLL.get(entity);
				// The score is cast to float before dividing, so fractions are kept: a score of 40
				// gives 2.5, making a step of 6.0 per tick.
				float ROLLMULTIPLIER = (float) ScoreboardUtil.getScore(entity, "grave.arburian.speed") / 16;
				// momentum/speed/scoreboard divded by a large number for a modifier
				ROLL += 3.5F + ROLLMULTIPLIER;
				if (ROLL > 360) {
					ROLL -= 360;
				}
				HTAlienProperties.CANNONROLL.set(entity, ROLL);
			}
		} else {
			if (entity instanceof Player) {
				Float ROLL = HTAlienProperties.CANNONROLL.get(entity);
				// A ROLL of 0 is at rest and is left alone. Each window is 20 wide and the step is
				// 7.5, so no window can be skipped: 85 becomes 92.5 and is reset to 0.
				if (ROLL > 0) {
					ROLL += 7.5F;
					if (ROLL > 90 && ROLL < 110) {
						ROLL = 0F;
					}
					if (ROLL > 180 && ROLL < 200) {
						ROLL = 0F;
					}
					if (ROLL > 270 && ROLL < 290) {
						ROLL = 0F;
					}
					if (ROLL > 360) {
						ROLL = 0F;
					}
					HTAlienProperties.CANNONROLL.set(entity, ROLL);
				}

			}

		}

	}

	public String getDocumentationDescription() {
		return "setting the speed property for " +
				"cannonbolts ball movement.";
	}

}
