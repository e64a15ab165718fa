/*
 * Declares the mod's synced per-entity properties and, through init(), registers a callback that
 * attaches default values to each entity as its property handler is built. CURRENT_ALIEN is
 * attached to every entity. Players receive the full set of watch, colour, playlist and magic
 * defaults. PrypiatosianBEntity gets a second CURRENT_ALIEN value, and SplixsonEntity and
 * SonarosianEntity get only the four HEX colours. getPropertyByName and setPropertyByName read and
 * write any registered property by its key string, so other code can reach values without holding
 * these constants.
 */
package com.tallezo.graveht.util;

import com.tallezo.graveht.entity.prypiatosian_b.PrypiatosianBEntity;
import com.tallezo.graveht.entity.sonarosian.SonarosianEntity;
import com.tallezo.graveht.entity.splixson.SplixsonEntity;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.event.PalladiumEvents;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.DoubleProperty;
import net.threetag.palladium.util.property.EntityPropertyHandler;
import net.threetag.palladium.util.property.FloatArrayProperty;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringArrayProperty;
import net.threetag.palladium.util.property.StringProperty;
import net.threetag.palladium.util.property.SyncType;

public class HTPProperties {
    /**
     * Each key string below is the name that getPropertyByName and setPropertyByName match
     * against. Changing a string therefore changes which lookups find the property, and the name
     * the value is stored under. Every property is declared with sync(SyncType.EVERYONE).
     */
    public static final PalladiumProperty<Boolean> IS_TRANSFORMED = new BooleanProperty("grave_istransformed").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Boolean> HAS_MASTERCONTROL = new BooleanProperty("grave_mastercontrol").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Boolean> IS_OMNIUSER = new BooleanProperty("grave_omnitrix_user").sync(SyncType.EVERYONE);
    /**
     * Players start with the value "proto" here, while IS_OMNIUSER starts false.
     */
    public static final PalladiumProperty<String> WATCH_TYPE = new StringProperty("grave_omnitrix_type").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float> Base_Health = new FloatProperty("grave_base_health").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> PROTOMASTR = new IntegerProperty("grave_proto_mastery").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float> DRUNK_DMG = new FloatProperty("grave_sus_damage").sync(SyncType.EVERYONE);
    /**
     * OTIMER and OTIMER_MAX both start at 6000 for players, so a fresh player begins with the
     * timer at its maximum.
     */
    public static final PalladiumProperty<Integer> OTIMER = new IntegerProperty("grave_omni_timer").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OTIMER_MAX = new IntegerProperty("grave_omni_timer_max").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OMNICYCLE = new IntegerProperty("graveomnicycle").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OMNIPLAYCYCLE = new IntegerProperty("graveomnicycle_p").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OMNISELECT = new IntegerProperty("graveselected_alien").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OMNIQC1 = new IntegerProperty("graveqc_1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OMNIQC2 = new IntegerProperty("graveqc_2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> CURRENT_ALIEN = new IntegerProperty("gravecurrentalien").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> RANDOMIZER = new IntegerProperty("graverandomizer").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> HEX1 = new StringProperty("graveomnicolour1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> HEX2 = new StringProperty("graveomnicolour2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> HEX3 = new StringProperty("graveomnicolour3").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> HEX4 = new StringProperty("graveomnicolour4").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OHUE = new IntegerProperty("grave_omni_hue").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OSAT = new IntegerProperty("grave_omni_sat").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> OLIGHT = new IntegerProperty("grave_omni_light").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> CBODYHEX1 = new StringProperty("gravecompletedcolour1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> CBODYHEX2 = new StringProperty("gravecompletedcolour2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<String> CBODYHEX3 = new StringProperty("gravecompletedcolour3").sync(SyncType.EVERYONE);
    /**
     * Players get ten separate arrays, each holding ten 0F entries, while PLAYLISTINACTIVE starts
     * as an empty array.
     */
    public static final PalladiumProperty<Float[]> PLAYLIST1 = new FloatArrayProperty("graveplaylist_1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST2 = new FloatArrayProperty("graveplaylist_2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST3 = new FloatArrayProperty("graveplaylist_3").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST4 = new FloatArrayProperty("graveplaylist_4").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST5 = new FloatArrayProperty("graveplaylist_5").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST6 = new FloatArrayProperty("graveplaylist_6").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST7 = new FloatArrayProperty("graveplaylist_7").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST8 = new FloatArrayProperty("graveplaylist_8").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST9 = new FloatArrayProperty("graveplaylist_9").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLIST10 = new FloatArrayProperty("graveplaylist_10").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Float[]> PLAYLISTINACTIVE = new FloatArrayProperty("graveplaylist_inactive").sync(SyncType.EVERYONE);
    /**
     * Starts as an empty array for players, so code reading it must handle length 0.
     */
    public static final PalladiumProperty<String[]> WATCHWHITELIST = new StringArrayProperty("gravewhitelist_watch").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Double> HEROATTACK = new DoubleProperty("grave_attack_checker").sync(SyncType.EVERYONE);
    //Magic//
    public static final PalladiumProperty<Integer> ELEMENT1 = new IntegerProperty("gravemagielement1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> ELEMENT2 = new IntegerProperty("gravemagielement2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> TRAIT1 = new IntegerProperty("gravemagitrait1").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> TRAIT2 = new IntegerProperty("gravemagitrait2").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> TRAIT3 = new IntegerProperty("gravemagitrait3").sync(SyncType.EVERYONE);

    public static final PalladiumProperty<Integer> TRANSFORM_TYPE = new IntegerProperty("gravemagipath").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> MAGIC_TYPE = new IntegerProperty("gravemagitype").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Boolean> MAGE = new BooleanProperty("gravemagicaster").sync(SyncType.EVERYONE);
    public static final PalladiumProperty<Integer> MANASTORE = new IntegerProperty("gravemagistore").sync(SyncType.EVERYONE);

    /**
     * Registers a single callback on PalladiumEvents.REGISTER_PROPERTY that runs once per property
     * handler with that handler's entity. Call init before handlers are created for the entities
     * that should carry these defaults, or those entities will not have the properties.
     */
    public static void init(){
        PalladiumEvents.REGISTER_PROPERTY.register(handler -> {

            // This is the only registration made for every entity regardless of type, with a
            // default of 0.
            handler.register(CURRENT_ALIEN, 0);
            //test for entity
            Entity prypiatosianTemp = handler.getEntity();
            // PrypiatosianBEntity registers CURRENT_ALIEN a second time, this time with 48, after
            // the unconditional registration of 0 above.
            if (prypiatosianTemp instanceof PrypiatosianBEntity) {
                handler.register(CURRENT_ALIEN, 48);
            }
            //if is player
            Entity playerTemp = handler.getEntity();
            // All remaining defaults exist only on players. A lookup such as
            // getPropertyByName(mob, "grave_omni_timer") on a non-player therefore finds no
            // property and returns null.
            if (playerTemp instanceof Player) {
                handler.register(IS_OMNIUSER, false);
                handler.register(WATCH_TYPE, "proto");

                handler.register(IS_TRANSFORMED,false);
                handler.register(HAS_MASTERCONTROL,false);
                handler.register(OTIMER,6000);
                handler.register(OTIMER_MAX,6000);
                handler.register(Base_Health,20f);
                handler.register(PROTOMASTR,0);
                handler.register(HEROATTACK,0.0D);
                handler.register(DRUNK_DMG,0f);
                // Both cycle counters start at 1, while the selection and the two quick-choice
                // slots start at 0.
                handler.register(OMNICYCLE,1);
                handler.register(OMNIPLAYCYCLE,1);
                handler.register(OMNISELECT,0);
                handler.register(OMNIQC1,0);
                handler.register(OMNIQC2,0);
                // Players start with RANDOMIZER at 600.
                handler.register(RANDOMIZER,600);
                //Omnitrix Color Presets//
                handler.register(HEX1,"b0f14f");
                handler.register(HEX2,"7ce732");
                handler.register(HEX3,"54dc29");
                handler.register(HEX4,"2cba15");
                // Hue, saturation and lightness all start at 100.
                handler.register(OHUE,100);
                handler.register(OSAT,100);
                handler.register(OLIGHT,100);
                //Completed Body//
                handler.register(CBODYHEX1,"2a5828");
                handler.register(CBODYHEX2,"163c1d");
                handler.register(CBODYHEX3,"0b2713");
                //playlist setup//
                handler.register(PLAYLIST1,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST2,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST3,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST4,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST5,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST6,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST7,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST8,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST9,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                handler.register(PLAYLIST10,new Float[]{0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F});
                // Both of these start with length 0, unlike the ten-entry playlists above.
                handler.register(PLAYLISTINACTIVE,new Float[]{});
                handler.register(WATCHWHITELIST,new String[]{});

                //MAGIC//
                handler.register(ELEMENT1,0);
                handler.register(ELEMENT2,0);
                handler.register(TRAIT1,0);
                handler.register(TRAIT2,0);
                handler.register(TRAIT3,0);

                handler.register(TRANSFORM_TYPE,0);
                handler.register(MAGIC_TYPE,0);
                handler.register(MAGE,false);
                handler.register(MANASTORE,0);

            }
            Entity splixsonTemp = handler.getEntity();
            // Splixson and Sonarosian entities get only the four HEX colours, with the same values
            // as the player defaults. Lookups of any other player property on them return null.
            if (splixsonTemp instanceof SplixsonEntity) {
                handler.register(HEX1,"b0f14f");
                handler.register(HEX2,"7ce732");
                handler.register(HEX3,"54dc29");
                handler.register(HEX4,"2cba15");
            }
            Entity sonarosianTemp = handler.getEntity();
            if (sonarosianTemp instanceof SonarosianEntity) {
                handler.register(HEX1,"b0f14f");
                handler.register(HEX2,"7ce732");
                handler.register(HEX3,"54dc29");
                handler.register(HEX4,"2cba15");
            }

        });
    }

    /**
     * Looks up a property by its key string on the entity's Palladium handler and returns its
     * current value. Returns null when the entity has no handler, or when no property with that
     * name is registered for it. The same null comes back if the stored value itself is null, so
     * callers cannot tell these cases apart.
     */
    public static Object getPropertyByName(Entity entity, String name) {
        // The lambda can only capture effectively final locals, so the value is passed out through
        // this holder instead of a plain variable.
        final AtomicReference<Object> result = new AtomicReference<>(null);

        EntityPropertyHandler.getHandler(entity).ifPresent(handler -> {
            PalladiumProperty<?> property = handler.getPropertyByName(name);
            if (property != null) {
                result.set(handler.get(property));
            }
        });

        return result.get();
    }

    /**
     * Writes a value to the property registered under the given key string. Nothing happens when
     * the entity has no handler or no property by that name, and no error reaches the caller.
     */
    public static void setPropertyByName(Entity entity, String name, Object value) {
        EntityPropertyHandler.getHandler(entity).ifPresent(handler -> {
            // The raw PalladiumProperty type lets an arbitrary Object be passed to set. The caller
            // must therefore supply a value of the property's own type, for example an Integer for
            // "grave_omni_timer".
            PalladiumProperty property = handler.getPropertyByName(name);
            if (property != null) {
                handler.set(property, value);
            }
        });
    }

}
