/*
 * Couples a player to an omnitrix watch held in the main hand while the ability is enabled. It
 * copies the watch's state into the player's Palladium properties, scoreboard scores and entity
 * tags, then grants the matching omnitrix superpower. A main-hand stack without NBT gets fixed
 * settings drawn from the ability's configured defaults. A stack whose NBT has graveisomni set
 * instead restores every saved value from its tag, subject to an optional whitelist.
 * IntArrayToFloatArray turns the stored ten-slot int playlists into the Float arrays the playlist
 * properties take, and in both branches m_41774_(1) is called on the stack only after every read
 * from it.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.util.HTPProperties;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.ScoreboardUtil;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.ItemProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringArrayProperty;
import net.threetag.palladium.util.property.StringProperty;

public class OmniCoupleAbility extends Ability {

    /**
     * Also forms the superpower id and is copied into WATCH_TYPE on coupling; a value such as
     * "completed" additionally enables the special colour check in the untagged branch.
     */
    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    public static PalladiumProperty<Item> OMNI_ITEM = new ItemProperty("watch_item").configurable("the item id for the omnitrix");
    /**
     * These three defaults are read only by the untagged branch; a tagged watch takes its uniform,
     * randomizer and timers from its own tag.
     */
    public static PalladiumProperty<Integer> DEFAULT_UNIFORM = new IntegerProperty("default_uniform").configurable("default uniform id");
    public static PalladiumProperty<Integer> DEFAULT_RANDOMIZER = new IntegerProperty("default_randomizer").configurable("default value for the randomizer");
    public static PalladiumProperty<Integer> DEFAULT_MAXTIMER = new IntegerProperty("default_max_timer").configurable("default value for the max timer");
    /**
     * When true, a tagged watch couples only if the player's UUID string appears in the
     * WATCHWHITELIST property; the untagged branch ignores this setting.
     */
    public static PalladiumProperty<Boolean> WHITELIST = new BooleanProperty("use_whitelist").configurable("if the watch will read off of its whitelist data");
    /**
     * Paired by index with OMNI_SAVE_SCOREBOARD, and its config key is score_save even though the
     * field is named DATA: entry i names the objective that receives the tag int read under
     * OMNI_SAVE_SCOREBOARD[i], so it must be at least as long as that array.
     */
    public static PalladiumProperty<String[]> OMNI_DATA_SCOREBOARD = new StringArrayProperty("score_save").configurable("a string array to put all the scoreboards you want to save here");
    /**
     * Tag keys read from the watch, and its length drives the copy loop; e.g. score_data ["kills"]
     * with score_save ["grave.kills"] sets score grave.kills to the tag's "kills" int.
     */
    public static PalladiumProperty<String[]> OMNI_SAVE_SCOREBOARD = new StringArrayProperty("score_data").configurable("a string array to put all the names of the data you want to store a scoreboard to, it will save score_data[0] in score_save[0]");

    /**
     * With both score arrays empty no extra scores are copied, the whitelist is off, and a fresh
     * watch starts at uniform 1, randomizer 600 and a 6000 timer.
     */
    public OmniCoupleAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE, "ultimate");
        this.withProperty(OMNI_ITEM, HTItems.ULTIMATE_OMNITRIX.get());
        this.withProperty(OMNI_DATA_SCOREBOARD, new String[] {});
        this.withProperty(OMNI_SAVE_SCOREBOARD, new String[] {});
        this.withProperty(DEFAULT_UNIFORM, 1);
        this.withProperty(DEFAULT_RANDOMIZER, 600);
        this.withProperty(DEFAULT_MAXTIMER, 6000);
        this.withProperty(WHITELIST, false);
    }

    /**
     * Does work only when enabled is true and the entity is a Player; nothing is kept between
     * calls, so the chosen branch repeats its full copy on every call in which its conditions
     * still hold.
     */
    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled) {
            if (entity instanceof Player player) {
                // Only the main hand is checked, so a watch in the off hand is never coupled.
                ItemStack item = entity.m_21120_(InteractionHand.MAIN_HAND);
                if (item.m_41783_() == null) {
                    // held item has no NBT: couple with the default settings
                    HTPProperties.WATCH_TYPE.set(entity, entry.getProperty(OmniCoupleAbility.OMNI_TYPE));
                    HTPProperties.IS_OMNIUSER.set(entity, true);
                    // The power id is built from the type string, e.g. "ultimate" gives
                    // grave.ht:ultimate_omnitrix.
                    SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OmniCoupleAbility.OMNI_TYPE) + "_omnitrix"));
                    // A blank watch carries no playlists, so the scramble tag is passed instead,
                    // as the tagged branch also does when playlist 1 is all zeros.
                    entity.m_20049_("grave.omni.playlist_scramble");
                    ScoreboardUtil.setScore(entity, "grave.omni.uniform", entry.getProperty(OmniCoupleAbility.DEFAULT_UNIFORM));
                    HTPProperties.RANDOMIZER.set(entity, entry.getProperty(OmniCoupleAbility.DEFAULT_RANDOMIZER));
                    // Current and maximum timer both take DEFAULT_MAXTIMER, so a new watch starts
                    // full, e.g. 6000 of 6000.
                    HTPProperties.OTIMER.set(entity, entry.getProperty(OmniCoupleAbility.DEFAULT_MAXTIMER));
                    HTPProperties.OTIMER_MAX.set(entity, entry.getProperty(OmniCoupleAbility.DEFAULT_MAXTIMER));
                    // The default colour strings must be written before the check below, which may
                    // overwrite all seven of them.
                    HTPProperties.HEX1.set(entity, "b0f14f");
                    HTPProperties.HEX2.set(entity, "7ce732");
                    HTPProperties.HEX3.set(entity, "54dc29");
                    HTPProperties.HEX4.set(entity, "2cba15");
                    ScoreboardUtil.setScore(entity, "grave.omni.colour", 8);
                    HTPProperties.CBODYHEX1.set(entity, "2a5828");
                    HTPProperties.CBODYHEX2.set(entity, "163c1d");
                    HTPProperties.CBODYHEX3.set(entity, "0b2713");
                    // Both conditions must hold: only when the entity's id string equals this
                    // fixed value and the type is "completed" are the four HEX and three CBODYHEX
                    // values replaced.
                    if (entity.m_20148_().toString().equals("00000000-0000-4000-8000-000000000001") && entry.getProperty(OmniCoupleAbility.OMNI_TYPE).equals("completed")) {
                        HTPProperties.CBODYHEX1.set(entity, "ffb247");
                        HTPProperties.CBODYHEX2.set(entity, "ff9f32");
                        HTPProperties.CBODYHEX3.set(entity, "ff8817");
                        HTPProperties.HEX1.set(entity, "f5ad2b");
                        HTPProperties.HEX2.set(entity, "e99017");
                        HTPProperties.HEX3.set(entity, "e27d18");
                        HTPProperties.HEX4.set(entity, "db6014");
                    }
                    // Reached after every default has been written; the stack is not read again
                    // after this call.
                    item.m_41774_(1);
                } else if (item.m_41783_().m_128471_("graveisomni")) {
                    // Starts true, so with WHITELIST off any graveisomni stack couples.
                    boolean CANUSE = true;
                    if (entry.getProperty(OmniCoupleAbility.WHITELIST)) {
                        String[] WHITELIST = HTPProperties.WATCHWHITELIST.get(entity);
                        // Matches by substring on the Arrays.toString output, e.g. ["id1", "id2"]
                        // becomes "[id1, id2]"; a null or empty whitelist prints as "null" or "[]"
                        // and so blocks every player.
                        if (!Arrays.toString(WHITELIST).contains(entity.m_20148_().toString())) {
                            CANUSE = false;
                        }
                    }
                    if (CANUSE) {
                        // Restores the saved remaining and maximum timer, so a recoupled watch
                        // resumes where it stopped rather than starting full.
                        HTPProperties.OTIMER.set(entity, item.m_41783_().m_128451_("gravetimer"));
                        HTPProperties.OTIMER_MAX.set(entity, item.m_41783_().m_128451_("gravetimermax"));
                        // Only playlist 1 is tested. If it equals ten zeros, none of the ten
                        // playlist properties is set and the scramble tag is passed instead;
                        // otherwise all ten are copied, and each needs at least ten entries.
                        if (!Arrays.equals(item.m_41783_().m_128465_("graveplaylist1"), new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0})) {
                            HTPProperties.PLAYLIST1.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist1")));
                            HTPProperties.PLAYLIST2.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist2")));
                            HTPProperties.PLAYLIST3.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist3")));
                            HTPProperties.PLAYLIST4.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist4")));
                            HTPProperties.PLAYLIST5.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist5")));
                            HTPProperties.PLAYLIST6.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist6")));
                            HTPProperties.PLAYLIST7.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist7")));
                            HTPProperties.PLAYLIST8.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist8")));
                            HTPProperties.PLAYLIST9.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist9")));
                            HTPProperties.PLAYLIST10.set(entity, IntArrayToFloatArray(item.m_41783_().m_128465_("graveplaylist10")));
                        } else {
                            entity.m_20049_("grave.omni.playlist_scramble");
                        }
                        // Colour strings come straight from the tag, with no special-id override
                        // as in the untagged branch.
                        HTPProperties.HEX1.set(entity, item.m_41783_().m_128461_("gravehex1"));
                        HTPProperties.HEX2.set(entity, item.m_41783_().m_128461_("gravehex2"));
                        HTPProperties.HEX3.set(entity, item.m_41783_().m_128461_("gravehex3"));
                        HTPProperties.HEX4.set(entity, item.m_41783_().m_128461_("gravehex4"));
                        HTPProperties.CBODYHEX1.set(entity, item.m_41783_().m_128461_("gravecomphex1"));
                        HTPProperties.CBODYHEX2.set(entity, item.m_41783_().m_128461_("gravecomphex2"));
                        HTPProperties.CBODYHEX3.set(entity, item.m_41783_().m_128461_("gravecomphex3"));
                        // The colour score is taken from the stack's CustomModelData int rather
                        // than a grave-prefixed key.
                        ScoreboardUtil.setScore(entity, "grave.omni.colour", item.m_41783_().m_128451_("CustomModelData"));
                        // Each code, dimension, uniform, age, upgrade and band value is copied
                        // one-to-one from a grave-prefixed int key into its scoreboard objective.
                        ScoreboardUtil.setScore(entity, "grave.omnicode.decouple", item.m_41783_().m_128451_("gravedecouplecode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.enter", item.m_41783_().m_128451_("graveentercode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.MC", item.m_41783_().m_128451_("gravemccode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.nocore", item.m_41783_().m_128451_("gravenocorecode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.selfdestruct", item.m_41783_().m_128451_("gravesdmcode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.alien", item.m_41783_().m_128451_("graveunlockingcode"));
                        ScoreboardUtil.setScore(entity, "grave.omnicode.mastercode", item.m_41783_().m_128451_("gravemastercodecode"));
                        ScoreboardUtil.setScore(entity, "grave.omni.dim.id", item.m_41783_().m_128451_("gravedimid"));
                        ScoreboardUtil.setScore(entity, "grave.omni.uniform", item.m_41783_().m_128451_("graveuniform"));
                        ScoreboardUtil.setScore(entity, "grave.omni.age", item.m_41783_().m_128451_("graveage"));
                        ScoreboardUtil.setScore(entity, "grave.omni.upgrade.1", item.m_41783_().m_128451_("graveupgrade1"));
                        ScoreboardUtil.setScore(entity, "grave.omni.upgrade.2", item.m_41783_().m_128451_("graveupgrade2"));
                        ScoreboardUtil.setScore(entity, "grave.omni.upgrade.3", item.m_41783_().m_128451_("graveupgrade3"));
                        ScoreboardUtil.setScore(entity, "grave.omni.upgrade.4", item.m_41783_().m_128451_("graveupgrade4"));
                        ScoreboardUtil.setScore(entity, "grave.omni.upgrade.5", item.m_41783_().m_128451_("graveupgrade5"));
                        // The randomizer goes back into its property, not into a scoreboard.
                        HTPProperties.RANDOMIZER.set(entity, item.m_41783_().m_128451_("graverandomizer"));
                        ScoreboardUtil.setScore(entity, "grave.omni.band", item.m_41783_().m_128451_("graveband"));
                        // Stored first so the check below reads the flag just copied from
                        // gravehasmc.
                        HTPProperties.HAS_MASTERCONTROL.set(entity, item.m_41783_().m_128471_("gravehasmc"));
                        if (HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                            entity.m_20049_("grave.omni.MC");
                        }
                        // Each true flag passes its tag name to m_20049_; a false flag calls
                        // nothing, so a tag set earlier stays in place.
                        if (item.m_41783_().m_128471_("gravecanenhance")) {
                            entity.m_20049_("grave.omni.can_enhance");
                        }
                        if (item.m_41783_().m_128471_("gravehasrespire")) {
                            entity.m_20049_("grave.piscciss.respirator");
                        }
                        if (item.m_41783_().m_128471_("gravehaschains")) {
                            entity.m_20049_("grave.ecto.chained.safe");
                        }
                        if (item.m_41783_().m_128471_("gravehasbadge")) {
                            entity.m_20049_("grave.omni.badge.coloured");
                        }
                        if (item.m_41783_().m_128471_("gravehaseyes")) {
                            entity.m_20049_("grave.omni.eye.coloured");
                        }
                        if (item.m_41783_().m_128471_("gravehaspotis")) {
                            entity.m_20049_("grave.omni.potis");
                        }
                        if (item.m_41783_().m_128471_("graveectoescape")) {
                            entity.m_20049_("grave.ecto.escaped");
                        }
                        // Copies extra configured scores, with score_data[i] as the tag key and
                        // score_save[i] as the objective; with the default empty arrays the loop
                        // does not run.
                        if (entry.getProperty(OmniCoupleAbility.OMNI_SAVE_SCOREBOARD).length >= 1) {
                            for (int i = 0; i < entry.getProperty(OmniCoupleAbility.OMNI_SAVE_SCOREBOARD).length; i++) {
                                ScoreboardUtil.setScore(entity, entry.getProperty(OmniCoupleAbility.OMNI_DATA_SCOREBOARD)[i], item.m_41783_().m_128451_(entry.getProperty(OmniCoupleAbility.OMNI_SAVE_SCOREBOARD)[i]));
                            }
                        }
                        // In this branch the type and power are granted last, after all data is
                        // restored, whereas the untagged branch grants them first.
                        HTPProperties.WATCH_TYPE.set(entity, entry.getProperty(OMNI_TYPE));
                        HTPProperties.IS_OMNIUSER.set(entity, true);
                        SuperpowerUtil.addSuperpower(entity, ResourceLocation.m_135820_("grave.ht:" + entry.getProperty(OmniCoupleAbility.OMNI_TYPE) + "_omnitrix"));
                        // Same final step as the untagged branch, coming after the last read from
                        // the stack.
                        item.m_41774_(1);
                    }
                }
            }
        }
    }

    /**
     * Copies exactly the first ten ints into boxed floats, e.g. {3, 0, 7, ...} gives {3.0, 0.0,
     * 7.0, ...}; entries past index 9 are dropped and a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Float[] IntArrayToFloatArray(int[] playlist) {
        Float new_playlist[] = new Float[] {0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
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

    /**
     * Fixed description text; it has no effect on coupling.
     */
    @Override
    public String getDocumentationDescription() {
        return "the NEW Couple script for the omnitrix.";
    }
}
