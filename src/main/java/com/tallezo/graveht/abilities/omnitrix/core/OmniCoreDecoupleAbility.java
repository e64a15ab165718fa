/*
 * When the ability starts on a player, this copies the player's omnitrix state into the tag of a
 * new stack of the configured item, gives that stack to the player, then resets the same state on
 * the player. The state includes two timers, ten playlists, four hex strings, a fixed set of
 * scoreboard scores, several tag flags and any extra scoreboards set in the config. The order
 * matters: every value is read into the tag before anything is cleared, so clearing first would
 * save only the reset values. Playlists are kept on the entity as Float arrays but stored as int
 * arrays, so each one passes through FloatArrayToIntArray.
 */
package com.tallezo.graveht.abilities.omnitrix.core;

import com.tallezo.graveht.items.HTItems;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.TagUtils;

import net.minecraft.nbt.CompoundTag;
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
import net.threetag.palladium.util.property.ItemProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringArrayProperty;
import net.threetag.palladium.util.property.StringProperty;

/**
 * A Palladium ability whose behaviour comes from the four configurable properties below plus the
 * shared HTPProperties entity properties.
 */
public class OmniCoreDecoupleAbility extends Ability {

    /**
     * Configurable string that defaults to "ultimate" in the constructor.
     */
    public static PalladiumProperty<String> OMNI_TYPE = new StringProperty("watch_name").configurable("power name for the omnitrix your using");
    /**
     * Item type of the stack that receives the saved tag and is given to the player.
     */
    public static PalladiumProperty<Item> OMNI_ITEM = new ItemProperty("core_item").configurable("the item id for the omnitrix");
    /**
     * JSON key "score_save" holds the names of the scoreboards that are read and then zeroed. The
     * loop indexes this array with the length of OMNI_SAVE_SCOREBOARD, so it must have at least
     * that many entries or the loop throws.
     */
    public static PalladiumProperty<String[]> OMNI_DATA_SCOREBOARD = new StringArrayProperty("score_save").configurable("a string array to put all the scoreboards you want to save here");

    /**
     * JSON key "score_data" holds the tag keys and sets the loop count. For example, score_save
     * ["a.x"] with score_data ["keyx"] stores a.x's score under "keyx" and sets a.x to 0.
     */
    public static PalladiumProperty<String[]> OMNI_SAVE_SCOREBOARD = new StringArrayProperty("score_data").configurable("a string array to put all the names of the data you want to store a scoreboard to, it will save score_save[0] in score_data[0]");

    /**
     * Both scoreboard arrays default to empty, so by default the extra-scoreboard loop is skipped.
     */
    public OmniCoreDecoupleAbility(){
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(OMNI_TYPE, "ultimate");
        this.withProperty(OMNI_ITEM, HTItems.ULTIMATE_OMNITRIX_CORE.get());
        this.withProperty(OMNI_DATA_SCOREBOARD, new String[0]);
        this.withProperty(OMNI_SAVE_SCOREBOARD, new String[0]);
    }

    /**
     * Does nothing unless enabled is true and the entity is a Player.
     */
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled){
        if (enabled && entity instanceof Player player) {
            // A one-item stack of whatever item the power configures.
            ItemStack item = new ItemStack(entry.getProperty(OMNI_ITEM));
            CompoundTag compoundTag = new CompoundTag();
            // A fixed true flag written to every stack made here.
            compoundTag.m_128379_("graveisomni", true);
            compoundTag.m_128405_("gravetimer", HTPProperties.OTIMER.get(entity));
            compoundTag.m_128405_("gravetimermax", HTPProperties.OTIMER_MAX.get(entity));
            // Each playlist must have at least ten elements, because the conversion reads indices
            // 0 to 9.
            compoundTag.m_128385_("graveplaylist1", FloatArrayToIntArray(HTPProperties.PLAYLIST1.get(entity)));
            compoundTag.m_128385_("graveplaylist2", FloatArrayToIntArray(HTPProperties.PLAYLIST2.get(entity)));
            compoundTag.m_128385_("graveplaylist3", FloatArrayToIntArray(HTPProperties.PLAYLIST3.get(entity)));
            compoundTag.m_128385_("graveplaylist4", FloatArrayToIntArray(HTPProperties.PLAYLIST4.get(entity)));
            compoundTag.m_128385_("graveplaylist5", FloatArrayToIntArray(HTPProperties.PLAYLIST5.get(entity)));
            compoundTag.m_128385_("graveplaylist6", FloatArrayToIntArray(HTPProperties.PLAYLIST6.get(entity)));
            compoundTag.m_128385_("graveplaylist7", FloatArrayToIntArray(HTPProperties.PLAYLIST7.get(entity)));
            compoundTag.m_128385_("graveplaylist8", FloatArrayToIntArray(HTPProperties.PLAYLIST8.get(entity)));
            compoundTag.m_128385_("graveplaylist9", FloatArrayToIntArray(HTPProperties.PLAYLIST9.get(entity)));
            compoundTag.m_128385_("graveplaylist10", FloatArrayToIntArray(HTPProperties.PLAYLIST10.get(entity)));
            // Hex values are copied as strings, unchanged.
            compoundTag.m_128359_("gravehex1", HTPProperties.HEX1.get(entity));
            compoundTag.m_128359_("gravehex2", HTPProperties.HEX2.get(entity));
            compoundTag.m_128359_("gravehex3", HTPProperties.HEX3.get(entity));
            compoundTag.m_128359_("gravehex4", HTPProperties.HEX4.get(entity));
            // Vanilla reads the int under CustomModelData to pick the item's model override, so
            // the colour score chooses how the stack looks.
            compoundTag.m_128405_("CustomModelData", ScoreboardUtil.getScore(entity, "grave.omni.colour"));
            // Each score from these lines is set back to 0 further down, in the same order.
            compoundTag.m_128405_("gravedecouplecode", ScoreboardUtil.getScore(entity, "grave.omnicode.decouple"));
            compoundTag.m_128405_("graveentercode", ScoreboardUtil.getScore(entity, "grave.omnicode.enter"));
            compoundTag.m_128405_("gravemccode", ScoreboardUtil.getScore(entity, "grave.omnicode.MC"));
            compoundTag.m_128405_("gravenocorecode", ScoreboardUtil.getScore(entity, "grave.omnicode.nocore"));
            compoundTag.m_128405_("gravesdmcode", ScoreboardUtil.getScore(entity, "grave.omnicode.selfdestruct"));
            compoundTag.m_128405_("graveunlockingcode", ScoreboardUtil.getScore(entity, "grave.omnicode.alien"));
            compoundTag.m_128405_("gravemastercodecode", ScoreboardUtil.getScore(entity, "grave.omnicode.mastercode"));
            compoundTag.m_128405_("gravedimid", ScoreboardUtil.getScore(entity, "grave.omni.dim.id"));
            compoundTag.m_128405_("graveuniform", ScoreboardUtil.getScore(entity, "grave.omni.uniform"));
            compoundTag.m_128405_("graveupgrade1", ScoreboardUtil.getScore(entity, "grave.omni.upgrade.1"));
            compoundTag.m_128405_("graveupgrade2", ScoreboardUtil.getScore(entity, "grave.omni.upgrade.2"));
            compoundTag.m_128405_("graveupgrade3", ScoreboardUtil.getScore(entity, "grave.omni.upgrade.3"));
            compoundTag.m_128405_("graveupgrade4", ScoreboardUtil.getScore(entity, "grave.omni.upgrade.4"));
            compoundTag.m_128405_("graveupgrade5", ScoreboardUtil.getScore(entity, "grave.omni.upgrade.5"));
            compoundTag.m_128405_("graverandomizer", HTPProperties.RANDOMIZER.get(entity));
            compoundTag.m_128379_("gravehasmc", HTPProperties.HAS_MASTERCONTROL.get(entity));
            // Each of these booleans records whether a given tag string is in the entity's tag
            // array. The same strings are passed to m_20137_ below.
            compoundTag.m_128379_("gravecanenhance", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.can_enhance"));
            compoundTag.m_128379_("gravehasrespire", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.piscciss.respirator"));
            compoundTag.m_128379_("gravehaschains", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.ecto.chained.safe"));
            compoundTag.m_128379_("gravehasbadge", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.badge.coloured"));
            compoundTag.m_128379_("gravehaseyes", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.eye.coloured"));
            compoundTag.m_128379_("gravehaspotis", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.omni.potis"));
            compoundTag.m_128379_("graveectoescape", TagUtils.ContainsTag(entity.m_19880_().toArray(), "grave.ecto.escaped"));

            // store each configured scoreboard under its matching data name, then clear it
            if(entry.getProperty(OMNI_SAVE_SCOREBOARD).length >= 1) {
                // The bound is re-read from the property on each pass. A score_data entry that
                // repeats an earlier key, or one of the fixed keys above, overwrites that value in
                // the tag.
                for (int i = 0; i < entry.getProperty(OMNI_SAVE_SCOREBOARD).length; i++) {
                    compoundTag.m_128405_(entry.getProperty(OMNI_SAVE_SCOREBOARD)[i], ScoreboardUtil.getScore(entity, entry.getProperty(OMNI_DATA_SCOREBOARD)[i]));
                    ScoreboardUtil.setScore(entity, entry.getProperty(OMNI_DATA_SCOREBOARD)[i], 0);
                }
            }
            // The tag is attached before the item is given, so the stack the player gets already
            // carries the saved state. With no room in the inventory it is dropped.
            item.m_41751_(compoundTag);
            if (!player.m_36356_(item)) player.m_36176_(item, false);
            // Each playlist is reset to ten zeros. Ten is the length FloatArrayToIntArray needs on
            // the next run.
            HTPProperties.PLAYLIST1.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST2.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST3.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST4.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST5.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST6.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST7.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST8.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST9.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            HTPProperties.PLAYLIST10.set(entity, new Float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f});
            entity.m_20137_("grave.omni.can_enhance");
            entity.m_20137_("grave.piscciss.respirator");
            entity.m_20137_("grave.ecto.chained.safe");
            entity.m_20137_("grave.omni.badge.coloured");
            entity.m_20137_("grave.omni.eye.coloured");
            entity.m_20137_("grave.omni.MC");
            entity.m_20137_("grave.omni.potis");
            entity.m_20137_("grave.ecto.escaped");
            // Master control is cleared, and the current and max timers are both reset to 6000.
            HTPProperties.HAS_MASTERCONTROL.set(entity, false);
            HTPProperties.OTIMER.set(entity, 6000);
            HTPProperties.OTIMER_MAX.set(entity, 6000);
            // These scoreboards are the same ones copied into the tag above, now reset to 0.
            ScoreboardUtil.setScore(entity, "grave.omni.colour", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.decouple", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.enter", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.MC", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.nocore", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.selfdestruct", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.alien", 0);
            ScoreboardUtil.setScore(entity, "grave.omnicode.mastercode", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.dim.id", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.uniform", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.upgrade.1", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.upgrade.2", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.upgrade.3", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.upgrade.4", 0);
            ScoreboardUtil.setScore(entity, "grave.omni.upgrade.5", 0);
            // Runs only after every value above has been saved and reset. This string is not among
            // those checked into the tag.
            entity.m_20049_("grave.omni.no_core");


        }
    }
    /**
     * Unboxes and rounds the first ten entries with Math.round(float), so 2.6f becomes 3, 2.5f
     * becomes 3 and -0.5f becomes 0. Entries past index 9 are dropped, and the result always has
     * length ten. An array shorter than ten throws an index exception, and a null element throws
     * on unboxing.
     */
    public int[] FloatArrayToIntArray(Float[] playlist){
        // The zero literal only fixes the length at ten, because every slot is overwritten below.
        int[] new_playlist = {0,0,0,0,0,0,0,0,0,0};
        new_playlist[0] = Math.round(playlist[0]);
        new_playlist[1] = Math.round(playlist[1]);
        new_playlist[2] = Math.round(playlist[2]);
        new_playlist[3] = Math.round(playlist[3]);
        new_playlist[4] = Math.round(playlist[4]);
        new_playlist[5] = Math.round(playlist[5]);
        new_playlist[6] = Math.round(playlist[6]);
        new_playlist[7] = Math.round(playlist[7]);
        new_playlist[8] = Math.round(playlist[8]);
        new_playlist[9] = Math.round(playlist[9]);
        return new_playlist;
    }

    /**
     * The description text Palladium shows for this ability in its generated documentation.
     */
    @Override
    public String getDocumentationDescription() {
        return "the NEW Decouple script for the omnitrix.";
    }

    }
