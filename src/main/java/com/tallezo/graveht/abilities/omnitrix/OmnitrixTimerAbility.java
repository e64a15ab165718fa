/*
 * Runs the omnitrix countdown for a player on each enabled tick, but only when m_5776_ on the
 * entity's m_9236_ is false, in one of two modes chosen by is_user. While transformed it lowers
 * OTIMER by the multiplier, adds one to a time statistic, raises the per-watch mastery value, and
 * raises blink, detransform and timeout tags as the timer nears zero. Otherwise it recharges
 * OTIMER up to OTIMER_MAX and clears the timeout tag once the timer is full. The timer, its
 * maximum, the watch type and the master-control flag live in HTPProperties on the entity, where
 * the core coupling ability writes them from an item. Every threshold in a tick is tested against
 * the timer read at the start of that tick, not the value just written, so a change in state shows
 * up one tick later.
 */
package com.tallezo.graveht.abilities.omnitrix;

import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.HTStats;
import com.tallezo.graveht.util.TagUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.icon.ItemIcon;
import net.threetag.palladium.util.property.BooleanProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

public class OmnitrixTimerAbility extends Ability {

    public static final PalladiumProperty<Boolean> USER = new BooleanProperty("is_user").configurable("chooses if you want to use the transformed logic (true) or detransformed/recharge logic (false)");
    public static final PalladiumProperty<Boolean> BLINK = new BooleanProperty("does_blink").configurable("chooses if you want to use the protos omnitrix blinking (true) or not (false)");
    public static final PalladiumProperty<Boolean> DEBUG = new BooleanProperty("debug_mode").configurable("displays information about timer for use with debuging");
    public static final PalladiumProperty<Boolean> MSTR = new BooleanProperty("has_mastery").configurable("decides if the omnitrix has mastery, only do this if the correct properties are set up");
    /**
     * The step added or subtracted per tick; it also divides the debug seconds readout, so it must
     * not be 0 while debug_mode is on.
     */
    public static final PalladiumProperty<Integer> MULT = new IntegerProperty("timer_multiplier").configurable("decides how fast the timer moves per tick (recommend 1 for transformed, 3 for recharging)");


    /**
     * Defaults give recharge mode, blinking on, no debug output, no mastery and a step of 1.
     */
    public OmnitrixTimerAbility() {
        this.withProperty(ICON, new ItemIcon(Items.f_42524_));
        this.withProperty(USER,false);
        this.withProperty(BLINK,true);
        this.withProperty(DEBUG,false);
        this.withProperty(MSTR,false);
        this.withProperty(MULT,1);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (enabled && entity instanceof Player player) {

            if (!entity.m_9236_().m_5776_()) {

                // OTIMER and OTIMER_MAX are snapshots taken once; every comparison below uses them
                // even after OTIMER has been written in this tick.
                Integer OTIMER = HTPProperties.OTIMER.get(entity);
                Integer OTIMER_MAX = HTPProperties.OTIMER_MAX.get(entity);
                Integer MULTIPLIER = entry.getProperty(MULT);


                if (entry.getProperty(USER)) {


                    // Exactly one of three statistics goes up per transformed tick, checked in
                    // this order: the ultimate tag first, then omnikix, otherwise the generic
                    // transformed time.
                    if (TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.ultimate")) {
                        player.m_36222_(HTStats.TIME_ULTIMATE.get(), 1);
                    } else if (TagUtils.ContainsTag(player.m_19880_().toArray(), "grave.omni.omnikix")) {
                        player.m_36222_(HTStats.TIME_KIX.get(), 1);
                    }
                    else {
                        player.m_36222_(HTStats.TIME_TRANSFORMED.get(), 1);
                    }

                    // The mastery property name is built from the watch type, so a WATCH_TYPE of
                    // ultimate gives grave_ultimate_mastery; the instanceof check guards every
                    // cast below, and a missing or non-Integer value leaves mastery untouched.
                    if (HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery") instanceof Integer) {
                        // Without master control, mastery rises by 1 every tick. The next branch
                        // covers master control, adding 1 only when f_19797_ is a multiple of 10.
                        // Both need has_mastery set and a value under 792000.
                        if (entry.getProperty(MSTR) && ((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) < 792000 && !HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                            HTPProperties.setPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery", ((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) + 1);
                        }
                        if (entity.f_19797_ % 10 == 0 && entry.getProperty(MSTR) && ((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) < 792000 && HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                            HTPProperties.setPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery", ((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) + 1);
                        }

                        // Brings values already above 792000 back to the cap; the increments above
                        // stop at the cap but never lower a value past it.
                        if (((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) > 792000 && entry.getProperty(MSTR)) {
                            HTPProperties.setPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery", 792000);
                        }


                    }


                    // The countdown is skipped under master control; a snapshot of 2 with a
                    // multiplier of 3 stores -1, and the next tick's snapshot of -1 is reset to 0
                    // by the check below.
                    if (OTIMER >= 1 && !HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                        HTPProperties.OTIMER.set(entity, HTPProperties.OTIMER.get(entity) - (MULTIPLIER));
                    }
                    if (OTIMER <= 0) {
                        HTPProperties.OTIMER.set(entity, 0);
                    }
                    // Master control pins the stored timer at its maximum, so from the next tick
                    // on the snapshot is full and none of the low-timer bands below match.
                    if (HTPProperties.HAS_MASTERCONTROL.get(entity)) {
                        HTPProperties.OTIMER.set(entity, OTIMER_MAX);
                    }
                    // m_20049_ is called in the bands 35 to 31, 25 to 21, 15 to 11 and 5 to 2, and
                    // m_20137_ in 30 to 26, 20 to 16, 10 to 6 and 1 to -7, each band including its
                    // upper bound; a snapshot of 33 takes the first call, 28 the second.
                    if (entry.getProperty(BLINK)) {
                        // toggle the blink tag on and off in 5-tick steps as the timer runs out
                        if (35 >= OTIMER && OTIMER > 30) {
                            entity.m_20049_("grave.omni.blink");
                        }
                        if (30 >= OTIMER && OTIMER > 25) {
                            entity.m_20137_("grave.omni.blink");
                        }
                        if (25 >= OTIMER && OTIMER > 20) {
                            entity.m_20049_("grave.omni.blink");
                        }
                        if (20 >= OTIMER && OTIMER > 15) {
                            entity.m_20137_("grave.omni.blink");
                        }
                        if (15 >= OTIMER && OTIMER > 10) {
                            entity.m_20049_("grave.omni.blink");
                        }
                        if (10 >= OTIMER && OTIMER > 5) {
                            entity.m_20137_("grave.omni.blink");
                        }
                        if (5 >= OTIMER && OTIMER > 1) {
                            entity.m_20049_("grave.omni.blink");
                        }
                        if (1 >= OTIMER && OTIMER > -8) {
                            entity.m_20137_("grave.omni.blink");
                        }
                    }
                    // Once the snapshot is 1 or below, down to -7, the detransform and timeout
                    // tags are raised on every tick; after the reset to 0 the next snapshot is 0,
                    // which stays inside this window.
                    if (1 >= OTIMER && OTIMER > -8) {
                        entity.m_20049_("grave.omni.detransform");
                    }
                    if (1 >= OTIMER && OTIMER > -8) {
                        entity.m_20049_("grave.omni.timeout");
                    }
                    // Shows values read after this tick's update; seconds use integer division, so
                    // a timer of 1200 with multiplier 1 gives 1200/1/20 = 60s.
                    if (entry.getProperty(DEBUG)) {
                        player.m_5661_(Component.m_237113_("Timer: " + HTPProperties.OTIMER.get(entity) + "/" + OTIMER_MAX + " | seconds: " + HTPProperties.OTIMER.get(entity)/MULTIPLIER/20 + "s" + " | HasMasterControl: " + HTPProperties.HAS_MASTERCONTROL.get(entity) + " | Mastery: " +  HTPProperties.getPropertyByName(entity, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")), true);
                    }
                }
                // This is a separate test rather than an else, but the two branches still exclude
                // each other because both read the same is_user property.
                if (!entry.getProperty(USER)){
                   // Recharging can overshoot. With a max of 6000, 5998 + 3 stores 6001, and the
                   // next tick clamps it to 6000. Only the tick after that sees equality and calls
                   // m_20137_ on the timeout tag.
                   if (OTIMER < OTIMER_MAX) {
                       HTPProperties.OTIMER.set(entity, HTPProperties.OTIMER.get(entity) + MULTIPLIER);
                   }
                   if (OTIMER > OTIMER_MAX) {
                        HTPProperties.OTIMER.set(entity, OTIMER_MAX);
                   }
                    // Uses equals rather than == because both are boxed Integers, and == would
                    // compare object identity for values outside the small cached range.
                    if (OTIMER.equals(OTIMER_MAX)) {
                        entity.m_20137_("grave.omni.timeout");
                    }
                    // In recharge mode mastery is only clamped to 792000, never increased.
                    if (HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery") instanceof Integer) {
                        if (((int) HTPProperties.getPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery")) > 792000 && entry.getProperty(MSTR)) {
                            HTPProperties.setPropertyByName(player, "grave_" + HTPProperties.WATCH_TYPE.get(entity) + "_mastery", 792000);
                        }
                    }
                    if (entry.getProperty(DEBUG)) {
                        // roundedTimer rounds back to the timer, so the shown time is the distance to full. A
                        // timer of 4200, a max of 6000 and a multiplier of 3 give 1800/3/20 = 30s.
                        int roundedTimer= Math.round((float) OTIMER/ OTIMER_MAX * OTIMER_MAX);

                        int untilFull = Math.abs(roundedTimer - OTIMER_MAX);
                        player.m_5661_(Component.m_237113_("Timer: " + HTPProperties.OTIMER.get(entity) + "/" + OTIMER_MAX + " | seconds: " + untilFull/MULTIPLIER/20 + "s"), true);
                    }

                }
            }

        }
    }
    @Override
    public String getDocumentationDescription() {
        return "handles the omnitrix timer logic.";
    }
}
