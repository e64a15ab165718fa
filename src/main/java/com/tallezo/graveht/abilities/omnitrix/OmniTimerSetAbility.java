/*
 * Holds the entity's OTIMER value at this ability's configured timer_set integer, default 6000,
 * for as long as the ability is enabled.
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

public class OmniTimerSetAbility extends Ability{
    public static PalladiumProperty<Integer> NEWTIMER = new IntegerProperty("timer_set")
            .configurable("the value you want to set the timer to");

    public OmniTimerSetAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(NEWTIMER, 6000);
    }

    /**
     * The write is in tick rather than firstTick as in OmniRandomizerSetAbility, so OTIMER is set
     * on every enabled tick. Any other change to it is replaced on the next tick. There is no
     * m_5776_ level check here.
     */
    @Override
    public void tick(LivingEntity livingEntity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            HTPProperties.OTIMER.set(livingEntity, entry.getProperty(NEWTIMER));
        }

    }

    @Override
    public String getDocumentationDescription() {
        return "set the players Timer to a specific integer value.";
    }
}
