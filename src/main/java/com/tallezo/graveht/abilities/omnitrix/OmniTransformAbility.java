/*
 * Runs an Omnitrix-style transformation across the life of one ability activation. firstTick picks
 * an alien, saves the entity's health and swaps superpowers. tick spawns particles, and lastTick
 * fixes up health and records the new alien. firstTick and lastTick share state through the unique
 * properties daID, MHELTH and HELTH, which firstTick writes and lastTick reads. Alien data is
 * looked up in ReadCustomAlien by numeric id, and the entity's selected and current aliens live in
 * HTPProperties.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.lodestone.TransformationParticles;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.HTStats;
import com.tallezo.graveht.util.TagUtils;

import java.util.Objects;
import java.util.Random;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.PropertyManager;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

public class OmniTransformAbility extends Ability {
    /**
     * Prefix joined into the grave.ht superpower ids in lastTick; with the default proto, lastTick
     * removes grave.ht:proto_omnitrix and adds grave.ht:proto_user.
     */
    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    /**
     * Read only in lastTick: true sets full max health only when no alien was active before, and
     * false scales the saved health by the change in max health.
     */
    public static PalladiumProperty<Boolean> HEALTH_TYPE = new BooleanProperty("health_seperate").configurable("false - health scales between transformations. true - health seperates between transformed and base");
    /**
     * Max health captured by firstTick before any superpower is swapped, used as the divisor for
     * the health ratio in lastTick; neither synced nor persisted.
     */
    public static PalladiumProperty<Float> MHELTH = new FloatProperty("max_health").configurable("").sync(SyncType.NONE).disablePersistence();
    public static PalladiumProperty<Float> HELTH = new FloatProperty("health").configurable("").sync(SyncType.NONE).disablePersistence();
    /**
     * Alien id chosen by firstTick; lastTick treats 0 as "no transformation".
     */
    public static PalladiumProperty<Integer> daID = new IntegerProperty("alien").configurable("").sync(SyncType.NONE).disablePersistence();

    public OmniTransformAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE, "proto");
        this.withProperty(HEALTH_TYPE, true);
    }

    /**
     * Gives each instance its own working values, all starting at 0, so lastTick ignores an
     * instance whose firstTick never reached its end.
     */
    @Override
    public void registerUniqueProperties(PropertyManager manager) {
        manager.register(MHELTH, 0f);
        manager.register(HELTH, 0f);
        manager.register(daID, 0);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled || entity.m_9236_().m_5776_()) return;
        entry.setUniqueProperty(daID, 0);
        Random rando = new Random();
        // The currently selected alien (OMNICYCLE) must allow transforming, otherwise nothing
        // changes and daID stays 0.
        Integer ALIEN_NUM = HTPProperties.OMNICYCLE.get(entity);
        boolean ALIEN_CAN_TRANSFORM = ReadCustomAlien.INSTANCE.getCanTransormFromID(ALIEN_NUM);
        if(!ALIEN_CAN_TRANSFORM) { return; }

        Integer RANDOMIZER = HTPProperties.RANDOMIZER.get(entity);
        // Clamping keeps the mistransform chance 1 - RANDOMIZER/1000 at 0 or more; for example 750
        // gives a 25% chance and 1000 or above gives none.
        if(RANDOMIZER > 1000) { RANDOMIZER = 1000; }
        // Starts as the selected alien and is replaced only when the random roll hits.
        int TRUEDAALIEN = HTPProperties.OMNICYCLE.get(entity);
        //select a random transformation by chance, unless master control is on or the randomizer is disabled (-1)
        if(Math.random() < 1 - (RANDOMIZER / 1000.0) && HTPProperties.HAS_MASTERCONTROL.get(entity) == false && RANDOMIZER != -1) {
            // The random pick draws from the entity's playlists as returned by
            // GetPlaylistsToArray.
            Float[] playlists = OmniSlotCycleAbility.GetPlaylistsToArray(entity, false);

            TRUEDAALIEN = ReadCustomAlien.INSTANCE.getRandomToTransform(playlists).id();
            if(entity instanceof Player) { ((Player) entity).m_36222_(HTStats.MISTRANSFORM.get(), 1); } //achievement stat
        }
        if (Objects.equals(entity.m_20148_().toString(), "00000000-0000-4000-8000-000000000000"))
            if (TRUEDAALIEN == 41) {
            }

        // The name and namespace build the superpower ids, namespace:name for the base form and
        // namespace:enhance/name for the enhanced one.
        AlienRecord.GraveAlien ALIEN = ReadCustomAlien.INSTANCE.getFromID(TRUEDAALIEN);
        String ALIEN_NAME = ALIEN.name();
        String ALIEN_NAMESPACE = ALIEN.namespace();

        //skip invalid ids and the "null" alien
        if(TRUEDAALIEN < 1 || ALIEN_NAME.matches("null")) { return; }

        // Read before any superpower is removed or added, so these are the values of the form
        // being left.
        float phealthmax = entity.m_21233_();
        float phealth = entity.m_21223_();
        //let the abilities remember it
        entry.setUniqueProperty(MHELTH,phealthmax);
        entry.setUniqueProperty(HELTH,phealth);

        //set base health to be the set value of the current health - used in base health system
        HTPProperties.Base_Health.set(entity,phealth);

        // =================
        //  Remove old alien
        // =================
        Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(entity);
        if (OLD_ALIEN_ID > 0) {
            AlienRecord.GraveAlien OLD_ALIEN = ReadCustomAlien.INSTANCE.getFromID(OLD_ALIEN_ID);
            String OLD_ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(OLD_ALIEN_ID);
            String OLD_ALIEN_NAMESPACE = OLD_ALIEN.namespace();

            //no need for ultimate checks - should work on any!
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":enhance/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":prismatic/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":kix/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate/" + OLD_ALIEN_NAME));
            SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate_" + OLD_ALIEN_NAME));
        }

        // Drawn every time but only used when the entity has the grave.omni.can_enhance tag and
        // the alien can enhance, which gives a 50% chance of the enhance/ form.
        Boolean enhance = rando.nextBoolean();

        if (TagUtils.ContainsTag(entity.m_19880_().toArray(),"grave.omni.can_enhance") && ReadCustomAlien.INSTANCE.getCanEnhanceFromID(TRUEDAALIEN) && enhance) {
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":enhance/" + ALIEN_NAME));
            entity.m_20049_("grave.omni.enhanced");
        }
        else {
            SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));

        }

        if(entity instanceof Player) { ((Player) entity).m_36222_(HTStats.TRANSFORMED.get(), 1); } //achievement stat

        // lastTick only applies the transformation when this is 1 or more, so the early returns
        // above leave it at the 0 set at the start.
        entry.setUniqueProperty(daID, TRUEDAALIEN);
    }

    private static boolean notAlienFortyOne(Float id) {
        return id != 41.0f;
    }


    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled) return;
        if (entity.m_9236_().m_5776_()) {
            //transformation particles in the chosen alien's colours
            String colourOne = HTPProperties.HEX2.get(entity);
            String colourTwo = HTPProperties.HEX4.get(entity);
            TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(), "#" + colourOne, "#"+colourTwo, 4);
        }
    }

    /**
     * Max health is read again here and compared with MHELTH from firstTick, so any change the new
     * superpower makes to max health drives the health update.
     */
    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(!enabled || entity.m_9236_().m_5776_()) return;
            // =========================
            //  apply new alien
            // ========================

            //only if firstTick picked an alien
            if(entry.getProperty(daID) >= 1) {

                //health sync to new percentage system
                Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(entity);
                //separate health and no alien was active before
                if (entry.getProperty(HEALTH_TYPE) && (OLD_ALIEN_ID == 0)) {
                    float newphealthmax = entity.m_21233_();
                    entity.m_21153_(newphealthmax); //this makes sure they're set to their full max health.
                }
                //shared health: scale the old health to the new max health
                if (!entry.getProperty(HEALTH_TYPE)) {
                    //change max health and current health based on percentage
                    float newphealthmax = entity.m_21233_();
                    // The old health ratio is kept. For example, 10/20 health with a new max of 40
                    // gives healthRatio = 2, so the new health is 20.
                    float healthRatio = newphealthmax / entry.getProperty(MHELTH);
                    entity.m_21153_(entry.getProperty(HELTH) * healthRatio);
                }

                // Swaps the Omnitrix superpower for its _user counterpart and records the alien as
                // current; the next firstTick reads CURRENT_ALIEN to know what to remove.
                entity.m_20137_("grave.omni.menu");
                SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OMNI_TYPE) + "_omnitrix"));
                SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OMNI_TYPE) + "_user"));
                HTPProperties.CURRENT_ALIEN.set(entity, entry.getProperty(daID));
            }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW transformation script for the omnitrix.";
    }
}
