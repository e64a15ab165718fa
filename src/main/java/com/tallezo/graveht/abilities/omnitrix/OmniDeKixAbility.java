/*
 * Undoes an OmniKix transformation on each enabled tick by swapping the player's kix superpower
 * back to the base alien power and clearing the omnikix tag. The alien is found from the
 * CURRENT_ALIEN property through ReadCustomAlien, so that property must hold an id the reader
 * knows before this runs.
 */
package com.tallezo.graveht.abilities.omnitrix;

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

public class OmniDeKixAbility extends Ability {

    public OmniDeKixAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    /**
     * Adds <namespace>:<name>, removes <namespace>:kix/<name> and clears the omnikix tag. The
     * name and namespace come from the CURRENT_ALIEN id's record.
     */
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            Integer ALIEN_NUM = HTPProperties.CURRENT_ALIEN.get(entity);
            String ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(ALIEN_NUM);
            // The same id is looked up a second time to get the namespace; e.g. namespace ns and
            // name foo give the ids ns:foo and ns:kix/foo.
            String ALIEN_NAMESPACE = ReadCustomAlien.INSTANCE.getFromID(ALIEN_NUM).namespace();
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":kix/" + ALIEN_NAME));
            entity.m_20137_("grave.omni.omnikix");
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW OmniKix DeTransformation script for the omnitrix.";
    }
}
