/*
 * Switches the entity's current alien to its prismatic form while the ability is enabled. It reads
 * the alien ID from CURRENT_ALIEN and asks ReadCustomAlien whether that alien can go prismatic. If
 * it can, it replaces the alien's base superpower with the prismatic one and updates two tags.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;

public class OmniPrismAbility extends Ability {

    public OmniPrismAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Unlike the other omnitrix abilities here, this tick makes no m_5776_ check, and the swap
        // repeats on every enabled tick.
        if(enabled) {
            Integer ALIEN_NUM = HTPProperties.CURRENT_ALIEN.get(entity);
            boolean ALIEN_CAN_PRM = ReadCustomAlien.INSTANCE.getCanPrismaticFromID(ALIEN_NUM);
            String ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(ALIEN_NUM);

            // An alien that cannot go prismatic leaves powers and tags untouched.
            if(ALIEN_CAN_PRM) {
                // The namespace comes from the full alien record, while the name comes from
                // getNameFromID; both lookups use the same ID.
                String ALIEN_NAMESPACE = ReadCustomAlien.INSTANCE.getFromID(ALIEN_NUM).namespace();
                // Power IDs are built from the alien name under the alien's namespace. For
                // example, name "x" in grave.htaliens gives grave.htaliens:x and
                // grave.htaliens:prismatic/x.
                SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
                SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":prismatic/" + ALIEN_NAME));
                // This m_20137_ call with "grave.omni.menu" matches the one
                // OmniQCTransformAbility.lastTick makes when a transform completes.
                entity.m_20137_("grave.omni.menu");
                entity.m_20049_("grave.omni.prismatic");


                if(entity instanceof Player) {
                }
            }

        }
    }
    @Override
    public String getDocumentationDescription() {
        return "the Prismatic Transformation script for the omnitrix.";
    }

}
