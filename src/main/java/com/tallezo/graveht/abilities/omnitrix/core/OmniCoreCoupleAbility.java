/*
 * Copies the state stored on an omnitrix core stack held in the main hand onto the player, then
 * calls m_41774_(1) on that stack, once per enabled tick. A stack whose m_41783_ result is present
 * and flags graveisomni has its timer, maximum, playlists, colour hexes, scoreboard codes,
 * upgrades, randomizer, master-control flag and feature flags written into HTPProperties,
 * scoreboards and entity tags. A null m_41783_ result gets the configured defaults instead, while
 * data without the graveisomni flag is left alone. Both paths set WATCH_TYPE from watch_name and
 * mark the entity as an omnitrix user; OmnitrixTimerAbility then counts down from OTIMER and
 * builds its mastery key from WATCH_TYPE.
 */
package com.tallezo.graveht.abilities.omnitrix.core;

import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.util.HTPProperties;

import java.util.Arrays;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.ItemProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringArrayProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniCoreCoupleAbility extends Ability {

    /**
     * Written to WATCH_TYPE on every couple; OmnitrixTimerAbility turns it into a property name
     * such as grave_ultimate_mastery.
     */
    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    public static PalladiumProperty<Item> OMNI_ITEM = new ItemProperty("core_item").configurable("the item id for the omnitrix core");
    public static PalladiumProperty<Integer> DEFAULT_UNIFORM = new IntegerProperty("default_uniform").configurable("default uniform id");
    public static PalladiumProperty<Integer> DEFAULT_RANDOMIZER = new IntegerProperty("default_randomizer").configurable("default value for the randomizer");
    /**
     * Used for both OTIMER and OTIMER_MAX on the default path, so a default core starts fully
     * charged.
     */
    public static PalladiumProperty<Integer> DEFAULT_MAXTIMER = new IntegerProperty("default_max_timer").configurable("default value for the max timer");
    /**
     * Holds the scoreboard names the copy loop writes to; entry i pairs with entry i of
     * OMNI_SAVE_SCOREBOARD, whose entries are the stack keys that are read.
     */
    public static PalladiumProperty<String[]> OMNI_DATA_SCOREBOARD = new StringArrayProperty("score_save").configurable("a string array to put all the scoreboards you want to save here");
    public static PalladiumProperty<String[]> OMNI_SAVE_SCOREBOARD = new StringArrayProperty("score_data").configurable("a string array to put all the names of the data you want to store a scoreboard to, it will save score_data[0] in score_save[0]");

    /**
     * Defaults describe the ultimate watch with its core item, no extra scoreboards, uniform 1,
     * randomizer 600 and a 6000 max timer.
     */
    public OmniCoreCoupleAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE, "ultimate");
        this.withProperty(OMNI_ITEM, HTItems.ULTIMATE_OMNITRIX_CORE.get());
        this.withProperty(OMNI_DATA_SCOREBOARD, new String[]{});
        this.withProperty(OMNI_SAVE_SCOREBOARD, new String[]{});
        this.withProperty(DEFAULT_UNIFORM,1);
        this.withProperty(DEFAULT_RANDOMIZER,600);
        this.withProperty(DEFAULT_MAXTIMER,6000);
    }

    /**
     * Runs on every enabled tick, so m_41774_(1) is called on the held stack on each tick one of
     * the two paths applies; all output goes to entity properties, scoreboards and tags.
     */
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && entity instanceof Player player) {
            ItemStack currentItem = entity.m_21120_(InteractionHand.MAIN_HAND);
            // A null result selects the default path in the outer else, while data present with
            // graveisomni false does nothing at all.
            if (currentItem.m_41783_()!= null){
                if (currentItem.m_41783_().m_128471_("graveisomni")) {
                    // The timer is restored exactly as stored, so a core saved mid-countdown keeps
                    // its remaining time.
                    HTPProperties.OTIMER.set(entity, currentItem.m_41783_().m_128451_("gravetimer"));
                    HTPProperties.OTIMER_MAX.set(entity, currentItem.m_41783_().m_128451_("gravetimermax"));
                    // A first playlist of ten zeros counts as empty, in which case all ten
                    // playlists are left unchanged and the scramble tag is added. Otherwise all
                    // ten are copied and converted to Float arrays.
                    if (!Arrays.equals(currentItem.m_41783_().m_128465_("graveplaylist1"), new int[]{0,0,0,0,0,0,0,0,0,0})) {
                        HTPProperties.PLAYLIST1.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist1")));
                        HTPProperties.PLAYLIST2.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist2")));
                        HTPProperties.PLAYLIST3.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist3")));
                        HTPProperties.PLAYLIST4.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist4")));
                        HTPProperties.PLAYLIST5.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist5")));
                        HTPProperties.PLAYLIST6.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist6")));
                        HTPProperties.PLAYLIST7.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist7")));
                        HTPProperties.PLAYLIST8.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist8")));
                        HTPProperties.PLAYLIST9.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist9")));
                        HTPProperties.PLAYLIST10.set(entity, IntArrayToFloatArray(currentItem.m_41783_().m_128465_("graveplaylist10")));
                    } else {
                        entity.m_20049_("grave.omni.playlist_scramble");
                    }
                    // Colour hexes and integer codes are copied one to one, each scoreboard
                    // receiving the int stored under its matching key.
                    HTPProperties.HEX1.set(entity, currentItem.m_41783_().m_128461_("gravehex1"));
                    HTPProperties.HEX2.set(entity, currentItem.m_41783_().m_128461_("gravehex2"));
                    HTPProperties.HEX3.set(entity, currentItem.m_41783_().m_128461_("gravehex3"));
                    HTPProperties.HEX4.set(entity, currentItem.m_41783_().m_128461_("gravehex4"));
                    ScoreboardUtil.setScore(entity, "grave.omni.colour", currentItem.m_41783_().m_128451_("CustomModelData"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.decouple", currentItem.m_41783_().m_128451_("gravedecouplecode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.enter", currentItem.m_41783_().m_128451_("graveentercode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.MC", currentItem.m_41783_().m_128451_("gravemccode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.nocore", currentItem.m_41783_().m_128451_("gravenocorecode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.selfdestruct", currentItem.m_41783_().m_128451_("gravesdmcode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.alien", currentItem.m_41783_().m_128451_("graveunlockingcode"));
                    ScoreboardUtil.setScore(entity, "grave.omnicode.mastercode", currentItem.m_41783_().m_128451_("gravemastercodecode"));
                    ScoreboardUtil.setScore(entity, "grave.omni.dim.id", currentItem.m_41783_().m_128451_("gravedimid"));
                    ScoreboardUtil.setScore(entity, "grave.omni.uniform", currentItem.m_41783_().m_128451_("graveuniform"));
                    ScoreboardUtil.setScore(entity, "grave.omni.upgrade.1", currentItem.m_41783_().m_128451_("graveupgrade1"));
                    ScoreboardUtil.setScore(entity, "grave.omni.upgrade.2", currentItem.m_41783_().m_128451_("graveupgrade2"));
                    ScoreboardUtil.setScore(entity, "grave.omni.upgrade.3", currentItem.m_41783_().m_128451_("graveupgrade3"));
                    ScoreboardUtil.setScore(entity, "grave.omni.upgrade.4", currentItem.m_41783_().m_128451_("graveupgrade4"));
                    ScoreboardUtil.setScore(entity, "grave.omni.upgrade.5", currentItem.m_41783_().m_128451_("graveupgrade5"));
                    HTPProperties.RANDOMIZER.set(entity, currentItem.m_41783_().m_128451_("graverandomizer"));
                    // The flag is stored first and then read back to decide whether the MC tag is
                    // raised.
                    HTPProperties.HAS_MASTERCONTROL.set(entity, currentItem.m_41783_().m_128471_("gravehasmc"));
                    if (HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                        entity.m_20049_("grave.omni.MC");
                    }
                    // Each true feature flag adds one tag; a false flag removes nothing here, so
                    // tags left by an earlier core stay in place.
                    if (currentItem.m_41783_().m_128471_("gravecanenhance")) {
                        entity.m_20049_("grave.omni.can_enhance");
                    }
                    if (currentItem.m_41783_().m_128471_("gravehasrespire")) {
                        entity.m_20049_("grave.piscciss.respirator");
                    }
                    if (currentItem.m_41783_().m_128471_("gravehaschains")) {
                        entity.m_20049_("grave.ecto.chained.safe");
                    }
                    if (currentItem.m_41783_().m_128471_("gravehasbadge")) {
                        entity.m_20049_("grave.omni.badge.coloured");
                    }
                    if (currentItem.m_41783_().m_128471_("gravehaseyes")) {
                        entity.m_20049_("grave.omni.eye.coloured");
                    }
                    if (currentItem.m_41783_().m_128471_("gravehaspotis")) {
                        entity.m_20049_("grave.omni.potis");
                    }
                    if (currentItem.m_41783_().m_128471_("graveectoescape")) {
                        entity.m_20049_("grave.ecto.escaped");
                    }

                    // copies each configured item tag value into the matching scoreboard
                    if (entry.getProperty(OMNI_SAVE_SCOREBOARD).length >= 1) {
                        // The loop length comes from OMNI_SAVE_SCOREBOARD, so OMNI_DATA_SCOREBOARD
                        // needs at least as many entries or indexing throws; keys [a, b] with
                        // boards [x, y] copy the ints under a and b into x and y.
                        for (int i = 0; i < entry.getProperty(OMNI_SAVE_SCOREBOARD).length; i++) {
                            ScoreboardUtil.setScore(entity, entry.getProperty(OMNI_DATA_SCOREBOARD)[i], currentItem.m_41783_().m_128451_(entry.getProperty(OMNI_SAVE_SCOREBOARD)[i]));
                        }
                    }
                    // Set only after all loading, together with m_20137_ on the no_core tag,
                    // before m_41774_(1) is called on the stack that supplied the data.
                    HTPProperties.WATCH_TYPE.set(entity, entry.getProperty(OMNI_TYPE));
                    HTPProperties.IS_OMNIUSER.set(entity,true);
                    entity.m_20137_("grave.omni.no_core");
                    currentItem.m_41774_(1);
                }}
            else {
                // Default path: fixed starting colour hexes and colour score 8, uniform,
                // randomizer and timer from the properties with OTIMER equal to OTIMER_MAX, and
                // the scramble tag since there are no playlists to load.
                HTPProperties.WATCH_TYPE.set(entity, entry.getProperty(OMNI_TYPE));
                HTPProperties.IS_OMNIUSER.set(entity,true);
                entity.m_20049_("grave.omni.playlist_scramble");
                ScoreboardUtil.setScore(entity, "grave.omni.uniform", entry.getProperty(DEFAULT_UNIFORM));
                HTPProperties.RANDOMIZER.set(entity, entry.getProperty(DEFAULT_RANDOMIZER));
                HTPProperties.OTIMER.set(entity, entry.getProperty(DEFAULT_MAXTIMER));
                HTPProperties.OTIMER_MAX.set(entity, entry.getProperty(DEFAULT_MAXTIMER));
                HTPProperties.HEX1.set(entity, "b0f14f");
                HTPProperties.HEX2.set(entity, "7ce732");
                HTPProperties.HEX3.set(entity, "54dc29");
                HTPProperties.HEX4.set(entity, "2cba15");
                ScoreboardUtil.setScore(entity, "grave.omni.colour", 8);
                entity.m_20137_("grave.omni.no_core");
                currentItem.m_41774_(1);

            }

        }
    }

    /**
     * Copies the first ten ints of playlist into a new ten-element Float array, so {3, 7, 0, ...}
     * becomes {3.0F, 7.0F, 0.0F, ...}; further elements are ignored and fewer than ten throw
     * ArrayIndexOutOfBoundsException.
     */
    public Float[] IntArrayToFloatArray(int[] playlist) {
        Float[] new_playlist = new Float[]{0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F,0.0F};
        new_playlist[0] = (float) playlist[0];
        new_playlist[1] = (float) playlist[1];
        new_playlist[2] = (float) playlist[2];
        new_playlist[3] = (float) playlist[3];
        new_playlist[4] = (float) playlist[4];
        new_playlist[5] = (float) playlist[5];
        new_playlist[6] = (float) playlist[6];
        new_playlist[7] = (float) playlist[7];
        new_playlist[8] = (float) playlist[8];
        new_playlist[9] = (float) playlist[9];
        return new_playlist;
    }


    @Override
    public String getDocumentationDescription() {
        return "the NEW Couple script for the omnitrix.";
    }
}
