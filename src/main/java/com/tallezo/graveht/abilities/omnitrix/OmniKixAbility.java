/*
 * Switches the current alien into its kix variant on each tick the ability is enabled. tick reads
 * the alien ID and asks the alien database whether that alien can kix. If it can, tick replaces
 * the power namespace:name with namespace:kix/name, removes the menu tag, adds the omnikix tag
 * and, for players, counts the kix statistic. An alien that cannot kix is left unchanged.
 */
package com.tallezo.graveht.abilities.omnitrix;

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

public class OmniKixAbility extends Ability {

    public OmniKixAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            Integer ALIEN_NUM = HTPProperties.CURRENT_ALIEN.get(entity);
            boolean ALIEN_CAN_KIX = ReadCustomAlien.INSTANCE.getCanKixFromID(ALIEN_NUM);
            String ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(ALIEN_NUM);
            if (ALIEN_CAN_KIX) {
                String ALIEN_NAMESPACE = ReadCustomAlien.INSTANCE.getFromID(ALIEN_NUM).namespace();
                // The namespace comes from the alien record, as in OmniDetransformAbility, which
                // removes the kix power again.
                SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
                SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":kix/" + ALIEN_NAME));
                entity.m_20137_("grave.omni.menu");
                entity.m_20049_("grave.omni.omnikix");
                // Counted once per tick in which this branch runs for a player; entities that are
                // not players get the powers and tags but no stat.
                if(entity instanceof Player) { ((Player) entity).m_36222_(HTStats.KIX.get(), 1); } //achievement stat
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW OmniKix Transformation script for the omnitrix.";
    }
}
