/*
 * Spawns a Splixson clone at the owner's position on every tick that the ability is enabled and
 * the branch guarded by f_46443_ runs. tick builds an entity tag holding the id
 * "graveht:splixson_clone" and the owner's UUID, and raises the owner's "grave.splix.dittos"
 * score. It then passes the tag to EntityType.m_20645_ with a callback that copies the owner's
 * HEX1 to HEX4 properties and chosen tags onto the new SplixsonEntity, moves it to the owner and
 * adds it to the world. Nothing limits the rate, so keeping the power enabled for 20 ticks makes
 * 20 clones.
 */
package com.tallezo.graveht.abilities.aliens;

import com.tallezo.graveht.entity.splixson.SplixsonEntity;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class CloneAbility extends Ability {
    public static final PalladiumProperty<String> BADGE_TYPE = (new StringProperty("watch_type")).configurable("the name of the omnitrix badge of the current watch");
    public CloneAbility()
    {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(enabled){
            // The ServerLevel cast below requires that this branch run only when f_46443_ is
            // false.
            if(!entity.m_9236_().f_46443_)
            {
                ServerLevel world = (ServerLevel) entity.m_9236_();
                CompoundTag compound = new CompoundTag();
                // The "id" entry picks the entity type the tag builds, and "Owner" stores the
                // owner's UUID as a string.
                compound.m_128359_("id", "graveht:splixson_clone");
                compound.m_128359_("Owner", entity.m_20148_().toString());
                // The score goes up by one on each call, before the spawn, so it also counts calls
                // where the callback returns null.
                ScoreboardUtil.addScore(entity, "grave.splix.dittos", 1);
                EntityType.m_20645_(compound, world, (en) ->
                {
                    // Any entity that is not a SplixsonEntity makes the callback return null, so
                    // nothing is added.
                    if(en instanceof SplixsonEntity)
                    {
                        SplixsonEntity clone = (SplixsonEntity) en;
                        double x = entity.m_20185_();
                        double y = entity.m_20186_();
                        double z = entity.m_20189_();
                        // Each of the four HEX properties is copied from the owner, so the clone
                        // takes the owner's values at the moment of spawning.
                        HTPProperties.HEX1.set(clone, HTPProperties.HEX1.get(entity));
                        HTPProperties.HEX2.set(clone, HTPProperties.HEX2.get(entity));
                        HTPProperties.HEX3.set(clone, HTPProperties.HEX3.get(entity));
                        HTPProperties.HEX4.set(clone, HTPProperties.HEX4.get(entity));
                        clone.m_20049_("grave.new.splixson");

                        // The eye tag is copied only when the owner has it; the owner's tag set is
                        // turned into an array for TagUtils.ContainsTag.
                        if(TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.eye.coloured"))
                        {
                            clone.m_20049_("grave.omni.eye.coloured");
                        }

                        // The clone takes the owner's coordinates but keeps its own two rotation
                        // values.
                        clone.m_7678_(x, y, z, clone.m_146908_(), clone.m_146909_());
                        // If world.m_8847_ returns false, the callback returns null instead of the
                        // clone.
                        return !world.m_8847_(clone) ? null : clone;
                    }
                    return null;
                });
            }
        }
    }


    @Override
    public String getDocumentationDescription() {
        return "I HATE MY LIFE.";
    }
}
