/*
 * Reverses an ultimate transformation while enabled. It grants the player's base alien power back,
 * removes both possible ultimate power ids, then clears the ultimate tag. The alien comes from the
 * CURRENT_ALIEN id through a single ReadCustomAlien record, which supplies both name and
 * namespace.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class OmniDeUltimateAbility extends Ability {

    public OmniDeUltimateAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            Integer ALIEN_NUM = HTPProperties.CURRENT_ALIEN.get(entity);
            AlienRecord.GraveAlien ALIEN = ReadCustomAlien.INSTANCE.getFromID(ALIEN_NUM);
            String ALIEN_NAME = ALIEN.name();
            String ALIEN_NAMESPACE = ALIEN.namespace();
            // E.g. namespace ns and name foo add ns:foo and remove both ns:ultimate_foo and
            // ns:ultimate/foo, so either id layout is cleared, whichever one the alien uses.
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":ultimate_" + ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":ultimate/" + ALIEN_NAME));
            entity.m_20137_("grave.omni.ultimate");
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW Ultimate DeTransformation script for the omnitrix.";
    }
}
