/*
 * Sets the entity's RANDOMIZER value to this ability's configured randomizer_set integer. Only the
 * firstTick hook writes it, unlike OmniTimerSetAbility, which writes in tick.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmniRandomizerSetAbility extends Ability {
    /**
     * Feeds RANDOMIZER. The default is 1000.
     */
    public static PalladiumProperty<Integer> NEWRANDOMIZER = new IntegerProperty("randomizer_set")
            .configurable("the value you want to set the randomizer to");

    /**
     * Registers the item icon and the randomizer_set default, so a config that omits the property
     * still has a value to write.
     */
    public OmniRandomizerSetAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(NEWRANDOMIZER, 1000);
    }

    @Override
    public void firstTick(LivingEntity livingEntity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // When the hook fires with enabled false, RANDOMIZER is left as it was. There is no
        // m_5776_ level check here as there is in the cycle and relock abilities.
        if (enabled) {
            HTPProperties.RANDOMIZER.set(livingEntity, entry.getProperty(NEWRANDOMIZER));
        }

    }

    @Override
    public String getDocumentationDescription() {
        return "set the players Randomizer to a specific integer value.";
    }
}
