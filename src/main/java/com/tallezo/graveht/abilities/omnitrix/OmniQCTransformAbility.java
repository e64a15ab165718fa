/*
 * Transforms an entity into the alien held in one of two quick-choice slots, in phases. firstTick,
 * when m_5776_ is false, picks the alien ID from OMNIQC1 or OMNIQC2 and saves the entity's health.
 * It then strips every power variant of the previous alien and grants the new alien's power,
 * possibly its enhanced form. tick spawns coloured particles only when m_5776_ is true. lastTick,
 * again when m_5776_ is false, adjusts health for the new form and swaps the watch power for the
 * user power; only then does it record the new alien in CURRENT_ALIEN. The per-instance properties
 * MHELTH, HELTH and daID carry data from firstTick to lastTick.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.alien_database.AlienRecord;
import com.tallezo.graveht.alien_database.ReadCustomAlien;
import com.tallezo.graveht.lodestone.TransformationParticles;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.HTStats;
import com.tallezo.graveht.util.TagUtils;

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

public class OmniQCTransformAbility extends Ability {
    /**
     * Names the watch; lastTick builds grave.ht:<name>_omnitrix and grave.ht:<name>_user from it,
     * so the default "proto" gives grave.ht:proto_omnitrix and grave.ht:proto_user.
     */
    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    /**
     * Chooses which of the two health rules lastTick applies; defaults to true.
     */
    public static PalladiumProperty<Boolean> HEALTH_TYPE = new BooleanProperty("health_seperate").configurable("false - health scales between transformations. true - health seperates between transformed and base");
    /**
     * Only the value 2 selects OMNIQC2; 1 or any other value reads OMNIQC1.
     */
    public static PalladiumProperty<Integer> ONEOR2 = new IntegerProperty("slot").configurable("either 1 or 2");

    public OmniQCTransformAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE,"proto");
        this.withProperty(HEALTH_TYPE, true);
        this.withProperty(ONEOR2, 1);
    }

    /**
     * Health captured in firstTick just before the transform and read back in lastTick; these are
     * registered per ability instance with no sync and no persistence, starting at 0.
     */
    public static PalladiumProperty<Float> MHELTH = new FloatProperty("max_health").configurable("").sync(SyncType.NONE).disablePersistence();
    public static PalladiumProperty<Float> HELTH = new FloatProperty("health").configurable("").sync(SyncType.NONE).disablePersistence();
    /**
     * Alien ID to record on completion; it stays 0 unless firstTick reaches a valid alien.
     */
    public static PalladiumProperty<Integer> daID = new IntegerProperty("alien").configurable("").sync(SyncType.NONE).disablePersistence();

    @Override
    public void registerUniqueProperties(PropertyManager manager) {
        manager.register(MHELTH, 0.0F);
        manager.register(HELTH, 0.0F);
        manager.register(daID, 0);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(enabled && !entity.m_9236_().m_5776_()) {
            // Cleared first so a failed attempt cannot leave an ID from an earlier use behind,
            // which would let lastTick complete a stale transform.
            entry.setUniqueProperty(daID, 0);
            Random rando = new Random();

            int TRUEDAALIEN = HTPProperties.OMNIQC1.get(entity);
            if(entry.getProperty(ONEOR2) == 2) {
                TRUEDAALIEN = HTPProperties.OMNIQC2.get(entity);
            }


            boolean ALIEN_CAN_TRANSFORM = ReadCustomAlien.INSTANCE.getCanTransormFromID(TRUEDAALIEN);


            if(ALIEN_CAN_TRANSFORM) {


                AlienRecord.GraveAlien ALIEN = ReadCustomAlien.INSTANCE.getFromID(TRUEDAALIEN);
                String ALIEN_NAME = ALIEN.name();
                String ALIEN_NAMESPACE = ALIEN.namespace();




                // String.matches needs the whole name to match, so only a name exactly equal to
                // "null" is rejected, not one that merely contains it.
                if(TRUEDAALIEN < 1 || ALIEN_NAME.matches("null")) {
                    // no valid alien in this slot, nothing to transform into
                } else {

                    // Max and current health are read before any power changes so lastTick can
                    // compare them with the new form; current health is also copied into
                    // Base_Health.
                    float phealthmax = entity.m_21233_();
                    float phealth = entity.m_21223_();

                    entry.setUniqueProperty(MHELTH, phealthmax);
                    entry.setUniqueProperty(HELTH, phealth);

                    HTPProperties.Base_Health.set(entity,phealth);

                    Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(entity);

                    // An old ID of 0 or below skips removal; otherwise all six forms of the old
                    // alien are removed, base, enhance/, prismatic/, kix/, ultimate/ and
                    // ultimate_, whichever one is actually held.
                    if(OLD_ALIEN_ID > 0) {
                        AlienRecord.GraveAlien OLD_ALIEN = ReadCustomAlien.INSTANCE.getFromID(OLD_ALIEN_ID);

                        String OLD_ALIEN_NAME = ReadCustomAlien.INSTANCE.getNameFromID(OLD_ALIEN_ID);
                        String OLD_ALIEN_NAMESPACE = OLD_ALIEN.namespace();

                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":" + OLD_ALIEN_NAME));
                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":enhance/" + OLD_ALIEN_NAME));
                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":prismatic/" + OLD_ALIEN_NAME));
                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":kix/" + OLD_ALIEN_NAME));
                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate/" + OLD_ALIEN_NAME));
                        SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_(OLD_ALIEN_NAMESPACE + ":ultimate_" + OLD_ALIEN_NAME));
                    }

                    // The coin flip only matters when the entity has the grave.omni.can_enhance
                    // tag and the alien can enhance, giving that case a one-in-two chance of the
                    // enhance/ power plus the grave.omni.enhanced tag; every other case gets the
                    // base power.
                    Boolean enhance = rando.nextBoolean();
                    if(TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.can_enhance") && ReadCustomAlien.INSTANCE.getCanEnhanceFromID(TRUEDAALIEN) && enhance) {
                        SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":enhance/" + ALIEN_NAME));
                        entity.m_20049_("grave.omni.enhanced");
                    } else {
                        SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_(ALIEN_NAMESPACE + ":" + ALIEN_NAME));
                    }
                    if (entity instanceof Player player) {player.m_36222_(HTStats.TRANSFORMED.get(), 1);}

                    // daID is cleared at the start and only set here on success, and lastTick
                    // acts only when it is 1 or more.
                    entry.setUniqueProperty(daID, TRUEDAALIEN);

                }

            }
        }
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Runs only when m_5776_ is true, the opposite of the other two phases, and draws the
        // effect each tick from the HEX2 and HEX4 colours with "#" prepended, so a stored "ff0000"
        // is passed as "#ff0000".
        if(enabled && entity.m_9236_().m_5776_()) {
            String colourOne = HTPProperties.HEX2.get(entity);
            String colourTwo = HTPProperties.HEX4.get(entity);

            TransformationParticles.spawnEffect(entity, entity.m_9236_(), entity.m_20182_(),"#"+colourOne,"#"+colourTwo, 4);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if(enabled && !entity.m_9236_().m_5776_()) {
            // Nothing happens unless firstTick stored a valid alien ID.
            if(entry.getProperty(daID) >= 1) {
                Integer OLD_ALIEN_ID = HTPProperties.CURRENT_ALIEN.get(entity);

                // Separate-health rule: only when CURRENT_ALIEN is still 0 and the saved health
                // was at least the saved max is the entity healed to its new max, read now after
                // firstTick added the alien power; otherwise health is left as it is.
                if (entry.getProperty(HEALTH_TYPE) && OLD_ALIEN_ID == 0 && entry.getProperty(MHELTH) <= entry.getProperty(HELTH)) {
                    float newphealthmax = entity.m_21233_();
                    entity.m_21153_(newphealthmax);
                }

                // Scaling rule: health keeps its fraction of max; for example 10 of 20 before,
                // with a new max of 40, gives a ratio of 2 and health 20.
                if(!entry.getProperty(HEALTH_TYPE)) {
                    float newphealthmax = entity.m_21233_();
                    float healthRatio = newphealthmax / entry.getProperty(MHELTH);

                    entity.m_21153_(entry.getProperty(HELTH) * healthRatio);
                }

                entity.m_20137_("grave.omni.menu");
                SuperpowerUtil.removeSuperpower(entity, ResourceLocation.m_135820_("grave.ht" + ":" + entry.getProperty(OMNI_TYPE) + "_omnitrix"));
                SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht" + ":" + entry.getProperty(OMNI_TYPE) + "_user"));
                // CURRENT_ALIEN is written last so the health check above still sees the form from
                // before this transform, and the next firstTick finds this alien to strip.
                HTPProperties.CURRENT_ALIEN.set(entity, entry.getProperty(daID));
            }

        }
    }

    @Override
    public String getDocumentationDescription() {
        return "the NEW transformation script for the omnitrix.";
    }

}
