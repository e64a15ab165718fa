/*
 * Spawns transformation particles around the entity on every tick that the ability is enabled and
 * the level's f_46443_ flag is set, with colours chosen by one boolean property.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.lodestone.TransformationParticles;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmniTransformationParticleAbility extends Ability {
    public static PalladiumProperty<Boolean> BASE_OFF_COLOUR = new BooleanProperty("base_off_colour").configurable("decides if it goes off core colour or red");

    public OmniTransformationParticleAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(BASE_OFF_COLOUR, true);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled || !entity.m_9236_().f_46443_) return;

        // True uses the entity's HEX2 and HEX4 colours as #-prefixed hex strings, and false uses
        // the fixed red pair; the two ifs test opposite values, so exactly one effect spawns per
        // tick.
        if (entry.getProperty(BASE_OFF_COLOUR)) {
            TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(), "#" + HTPProperties.HEX2.get(entity), "#" + HTPProperties.HEX4.get(entity), 4);
        }
        if (!entry.getProperty(BASE_OFF_COLOUR)) {
            TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(), "#ff3b3b", "#df1d60", 4);
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW transformation effect.";
    }
}
