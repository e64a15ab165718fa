/*
 * Declares a configurable ability carrying a proximity_or_contact flag that defaults to false,
 * with the same item icon as the other omnitrix abilities. Its tick guards its body with the
 * enabled flag and the m_5776_ level check used by the cycle and relock abilities.
 */
package com.tallezo.graveht.abilities.omnitrix;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmniScanningAbility extends Ability {
    /**
     * Public and static, so code can read the flag through this field from an AbilityInstance with
     * getProperty.
     */
    public static PalladiumProperty<Boolean> PROXIMITY = new BooleanProperty("proximity_or_contact")
            .configurable("true for proximity, false for contact. proximity currently does nothing");

    /**
     * Without the default set here, a config that omits proximity_or_contact would have no value
     * for getProperty to return.
     */
    public OmniScanningAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(PROXIMITY, false);
    }

    @Override
    public void tick(LivingEntity livingEntity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && !livingEntity.m_9236_().m_5776_()) {
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "one of the abilities required for scanning to work.";
    }
}
