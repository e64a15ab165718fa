/*
 * Sets an entity up as a proto omnitrix user in one pass. While enabled and the entity is a
 * Player, it stores the watch type and user flag and grants the grave.ht:proto_omnitrix power. It
 * adds scramble tags and seeds scoreboard scores and timer properties. Last, it removes the
 * grave.ht:obtainments/proto power.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;

public class OmniProtoObtainAbility extends Ability {


    public OmniProtoObtainAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // No m_5776_ check is made, and every write below repeats on each tick while enabled and
        // the entity is a Player.
        if(enabled) {
            if(entity instanceof Player player) {
                HTPProperties.WATCH_TYPE.set(entity, "proto");

                HTPProperties.IS_OMNIUSER.set(entity, true);
                SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht" + ":proto_omnitrix"));
                entity.m_20049_("grave.omni.playlist_scramble");
                ScoreboardUtil.setScore(entity, "grave.omni.uniform", 1);
                HTPProperties.RANDOMIZER.set(entity,600);
                // OTIMER and OTIMER_MAX both get 6000, so the two start equal.
                HTPProperties.OTIMER.set(entity,6000);
                HTPProperties.OTIMER_MAX.set(entity,6000);

                ScoreboardUtil.setScore(entity, "grave.omni.colour",8);
                entity.m_20049_("grave.omni.starter_scramble");
                // This removal comes last, after every property, score, tag and power above has
                // been set.
                SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_("grave.ht" + ":obtainments/" + "proto"));


            }
        }
    }
    @Override
    public String getDocumentationDescription() {
        return "probably the only hardcoded ability in the addon...";
    }

}
