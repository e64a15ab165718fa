/*
 * Turns the entity's current alien into its ultimate form while the ability is enabled. The alien
 * is looked up in ReadCustomAlien by the CURRENT_ALIEN id, and only aliens marked as able to
 * evolve are changed.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.HTStats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class OmniUltimateAbility extends Ability {
    public OmniUltimateAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled) return;

        // The alien record is fetched even when the alien cannot evolve, and in that case nothing
        // else happens.
        Integer ALIEN_NUM = HTPProperties.CURRENT_ALIEN.get(entity);
        boolean ALIEN_CAN_ULT = ReadCustomAlien.INSTANCE.getCanEvolveFromID(ALIEN_NUM);
        AlienRecord.GraveAlien ALIEN = ReadCustomAlien.INSTANCE.getFromID(ALIEN_NUM);
        String ALIEN_NAME = ALIEN.name();
        String ALIEN_NAMESPACE = ALIEN.namespace();

        //if the current alien can be ulted
        if (ALIEN_CAN_ULT) {
            //then we take out the normal form and give you the ultimate form
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":ultimate_" + ALIEN_NAME));
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE  + ":ultimate/" + ALIEN_NAME));
            entity.m_20137_("grave.omni.menu");
            entity.m_20049_("grave.omni.ultimate");
            if(entity instanceof Player) { ((Player) entity).m_36222_(HTStats.ULTIMATE.get(), 1); } //achievement stat
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW Ultimate Transformation script for the omnitrix.";
    }
}
