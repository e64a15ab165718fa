/*
 * Reverts a transformed omnitrix wearer to base form on each tick the ability is enabled. tick
 * looks up the current alien by ID and removes its base power and each variant path (enhance,
 * prismatic, kix, ultimate). It then clears the alien ID, adjusts the timer by the configured
 * detransform type, swaps the user power back for the watch power and sets health. firstTick only
 * spawns the transformation particles on the client, which tick does as well.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.lodestone.TransformationParticles;
import com.tallezo.graveht.util.HTPProperties;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniDetransformAbility extends Ability {

    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    /**
     * Only these three strings are checked; any other value leaves the timer unchanged, the same
     * as timer_saved.
     */
    public static PalladiumProperty<String> DETRANSFORM_TYPE = new StringProperty("detransform_type").configurable("[ full_timeout, timer_saved, timer_saved_mastered ] full_timeout sets your timer to 0 on detransform, timer_saved does not change your timer at all, the mastered varient will time you in instantly if your timer is above half.");

    /**
     * true restores the stored base health; false keeps the same fraction of max health across the
     * change.
     */
    public static PalladiumProperty<Boolean> HEALTH_TYPE = new BooleanProperty("health_seperate").configurable("false - health scales between transformations. true - health seperates between transformed and base");

    public OmniDetransformAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE, "proto");
        this.withProperty(DETRANSFORM_TYPE, "timer_saved");
        this.withProperty(HEALTH_TYPE, true);
    }
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            // Health and max health are read before any power is removed, so the ratio below
            // compares the old max with the max after the swap.
            float phealthmax = entity.m_21233_();
            float phealth = entity.m_21223_();
            Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(entity);
            AlienRecord.GraveAlien OLD_ALIEN = ReadCustomAlien.INSTANCE.getFromID(OLD_ALIEN_ID);
            String OLD_ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(OLD_ALIEN_ID);
            String OLD_ALIEN_NAMESPACE = OLD_ALIEN.namespace();
            // Every ID is namespace plus a path: for namespace "ns" and name "foo" this removes
            // ns:foo, ns:enhance/foo, ns:prismatic/foo, ns:kix/foo, ns:ultimate/foo and
            // ns:ultimate_foo.
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":enhance/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":prismatic/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":kix/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate_" + OLD_ALIEN_NAME));
            entity.m_20137_("grave.omni.enhanced");
            // The ID is cleared only after the removals, because the lookups above need the old
            // value.
            HTPProperties.CURRENT_ALIEN.set(entity, 0);
            if (Objects.equals(entry.getProperty(DETRANSFORM_TYPE), "full_timeout")) {
                HTPProperties.OTIMER.set(entity, 0);
            }
            if (Objects.equals(entry.getProperty(DETRANSFORM_TYPE), "timer_saved_mastered")) {
                // Integer division: a max of 6000 or 6001 both give 3000. A timer of 3200 passes
                // and is refilled; a timer of 2000 passes only with master control.
                int MaxTime = HTPProperties.OTIMER_MAX.get(entity) / 2;
                Integer Time = HTPProperties.OTIMER.get(entity);
                if(Time >= MaxTime || HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                    // The refill is a fixed 6000, not OTIMER_MAX.
                    HTPProperties.OTIMER.set(entity, 6000);
                }
            }
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OMNI_TYPE) + "_omnitrix"));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OMNI_TYPE) + "_user"));
            entity.m_20137_("grave.omni.menu");
            entity.m_20049_("grave.armour.add");
            if (entry.getProperty(HEALTH_TYPE)) {
                entity.m_21153_(HTPProperties.Base_Health.get(entity));
            }
            if (!entry.getProperty(HEALTH_TYPE)) {
                float newphealthmax = entity.m_21233_();
                // For example, 30 health out of an old max of 40, with a new max of 20, gives a
                // ratio of 0.5 and health 15.
                float healthRatio = newphealthmax/phealthmax;
                entity.m_21153_(phealth * healthRatio);
            }
            // Particles are spawned only on the client side.
            if (entity.m_9236_().m_5776_()) {
                TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(), "#ff3b3b", "#df1d60", 12);
            }
        }
    }

    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            if (entity.m_9236_().m_5776_()) {
                TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(), "#ff3b3b", "#df1d60", 12);
            }
        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW transformation script for the omnitrix.";
    }
}
