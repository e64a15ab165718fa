/*
 * Checks the omnitrix transformation presses against the powers, tags, properties and stats the
 * host reports. It covers transforming into the selected or a random alien, enhancement,
 * detransform with its timer and health modes, quick-change slots, and the ultimate, kix and
 * prismatic forms and back. Each test begins with reset, which strips every form power and leaves
 * a human with the watch power, so earlier forms cannot linger. Presses go through ab, while
 * powers, prop and stat read the info or property replies; stats are read before a press and
 * compared after it.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

// transformations through t3:omni (abilities held by key, watch "t3w"); aliens 1 pyronite, 2 vulpimancer, 31 methanosian, 731 t3prism
class TransformTest {
    /**
     * Namespace prefix of the alien powers, so H + "pyronite" is grave.htaliens:pyronite.
     */
    static final String H = "grave.htaliens:";

    static String run(String... c) {
        return GameServer.run(c);
    }

    static String ab(String a) {
        // Presses one ability of t3:omni with 1 and returns the reply, which the health test
        // searches for the health text.
        return run("ability t3:omni " + a + " 1");
    }

    // fresh human omnitrix user with the given selected alien, randomizer off
    static void reset(int alien) {
        // Removes each form these tests can give (base, enhanced, kix, ultimate and prismatic),
        // then the t1 ones on the next line.
        for (String p : new String[] {"pyronite", "enhance/pyronite", "kix/pyronite", "vulpimancer", "methanosian", "ultimate/methanosian",
                "ultimate_methanosian", "t3prism", "prismatic/t3prism"}) run("superpower remove " + H + p);
        run("superpower remove t1:t1kix", "superpower remove t1:kix/t1kix", "superpower remove t1:prismatic/t1kix");
        // Re-adds t3:omni and the watch power, removes the user power, and sets current alien 0,
        // randomizer -1, master control off and the chosen alien; playlist 1 holds only 2, so a
        // random pick can only be vulpimancer.
        run("superpower remove t3:omni", "superpower add t3:omni", "superpower add grave.ht:t3w_omnitrix", "superpower remove grave.ht:t3w_user", "property gravecurrentalien 0",
                "property graverandomizer -1", "property grave_mastercontrol false", "property graveomnicycle " + alien,
                "property graveplaylist_1 [2,0,0,0,0,0,0,0,0,0]", "tag remove grave.omni.can_enhance", "tag remove grave.omni.enhanced");
    }

    static String powers() {
        String i = run("info");
        // Slices info from "tags:" up to "main hand:", so the text holds the tags as well as the
        // powers.
        return i.substring(i.indexOf("tags:"), i.indexOf("main hand:"));
    }

    static int stat(String s) {
        // Only digits are matched, so a stat reads as a whole number; a missing stat reads 0.
        Matcher m = Pattern.compile("graveht:" + s + "=(\\d+)").matcher(run("info"));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static String prop(String p) {
        // Keeps the whole name=value reply, so checks compare against text such as
        // gravecurrentalien=1.
        return run("property " + p).strip();
    }

    @Test
    void transformIntoSelectedAlien() {
        reset(1);
        int t = stat("times_successfully_transformed"), m = stat("times_mistransformed");
        // From human, tf with alien 1 swaps the watch power for the user power and adds pyronite,
        // counting one success and no mistransform.
        ab("tf");
        String p = powers();
        assertTrue(p.contains(H + "pyronite") && p.contains("grave.ht:t3w_user") && !p.contains("t3w_omnitrix"), p);
        assertEquals("gravecurrentalien=1", prop("gravecurrentalien"));
        assertEquals(t + 1, stat("times_successfully_transformed"));
        assertEquals(m, stat("times_mistransformed"));
        run("property graveomnicycle 2");
        // Pressing tf while transformed replaces pyronite with vulpimancer directly.
        ab("tf");
        p = powers();
        assertTrue(p.contains(H + "vulpimancer") && !p.contains(H + "pyronite"), p);
        assertEquals("gravecurrentalien=2", prop("gravecurrentalien"));
        // no alien selected: nothing happens, though the last press succeeded
        ab("dt");
        run("property graveomnicycle 0");
        // With graveomnicycle 0, the press leaves the human with the watch.
        ab("tf");
        assertTrue(powers().contains("grave.ht:t3w_omnitrix"));
        assertEquals("gravecurrentalien=0", prop("gravecurrentalien"));
    }

    @Test
    void randomizerPicksFromPlaylistsUnlessMasterControlOrOff() {
        reset(1);
        int m = stat("times_mistransformed");
        // Randomizer 0 makes the pick random; from playlist 1 it can only be 2, so vulpimancer
        // comes out and counts as a mistransform.
        run("property graverandomizer 0");
        ab("tf");
        assertTrue(powers().contains(H + "vulpimancer"));
        assertEquals("gravecurrentalien=2", prop("gravecurrentalien"));
        assertEquals(m + 1, stat("times_mistransformed"));
        reset(1);
        // Master control overrides the randomizer and keeps alien 1.
        run("property graverandomizer 0", "property grave_mastercontrol true");
        ab("tf");
        assertEquals("gravecurrentalien=1", prop("gravecurrentalien"));
        reset(1);
        // With the randomizer at -1 from reset, alien 1 is used, and the mistransform count stays
        // at the one added above.
        ab("tf");
        assertEquals("gravecurrentalien=1", prop("gravecurrentalien"));
        assertEquals(m + 1, stat("times_mistransformed"));
    }

    @Test
    void enhanceNeedsTagAndAlien() {
        boolean enh = false, base = false;
        // With the tag, enhancement is random, so the loop retries up to 40 times until both
        // outcomes are seen; each time, the enhanced tag goes with the enhanced power, and the
        // base power is missing only then.
        for (int i = 0; i < 40 && !(enh && base); i++) {
            reset(1);
            run("tag add grave.omni.can_enhance");
            ab("tf");
            String p = powers();
            boolean e = p.contains(H + "enhance/pyronite");
            assertEquals(e, p.contains("grave.omni.enhanced"), p);
            assertEquals(!e, p.contains(H + "pyronite"), p);
            if (e) enh = true; else base = true;
        }
        assertTrue(enh && base);
        // Alternates alien 1 without the tag and alien 2 with it; neither case may give an
        // enhanced form.
        for (int i = 0; i < 8; i++) {
            reset(i % 2 == 0 ? 1 : 2);
            if (i % 2 == 1) run("tag add grave.omni.can_enhance");
            ab("tf");
            assertFalse(powers().contains(H + "enhance/"));
        }
    }

    @Test
    void detransformRestoresHumanAndWatch() {
        reset(1);
        ab("tf");
        // Sets the enhanced tag and a timer of 1500 while transformed; plain dt clears the tag,
        // adds grave.armour.add and keeps 1500.
        run("tag add grave.omni.enhanced", "property grave_omni_timer 1500");
        ab("dt");
        String p = powers();
        assertTrue(p.contains("grave.ht:t3w_omnitrix") && !p.contains("t3w_user") && !p.contains(H), p);
        assertTrue(p.contains("grave.armour.add") && !p.contains("grave.omni.enhanced"), p);
        assertEquals("gravecurrentalien=0", prop("gravecurrentalien"));
        assertEquals("grave_omni_timer=1500", prop("grave_omni_timer"));
    }

    @Test
    void detransformTimerModes() {
        // Each row is press, timer, master control and expected timer: dtf empties the timer, dtm
        // refills it to 6000 from 3000 up or with master control but leaves 2999, and dt keeps 10
        // even with master control.
        String[][] cases = {{"dtf", "2000", "false", "0"}, {"dtm", "2999", "false", "2999"}, {"dtm", "3000", "false", "6000"},
                {"dtm", "10", "true", "6000"}, {"dt", "10", "true", "10"}};
        for (String[] c : cases) {
            reset(1);
            ab("tf");
            run("property grave_omni_timer " + c[1], "property grave_mastercontrol " + c[2]);
            ab(c[0]);
            assertEquals("grave_omni_timer=" + c[3], prop("grave_omni_timer"), String.join(" ", c));
        }
    }

    @Test
    void healthSeparateOrKeptByRatio() {
        reset(1);
        ab("tf");
        // tf then dtr leaves a human, who takes the 10 damage.
        ab("dtr");
        run("damage @s 10");
        // separate: refilled on transform from human, base health back on detransform
        assertTrue(ab("tf").contains("(health 20.0/20.0)"));
        // The human's remaining 10 is kept as grave_base_health while the alien starts full.
        assertEquals("grave_base_health=10.0", prop("grave_base_health"));
        run("damage @s 5");
        // After 5 damage to the alien, dt brings back the stored 10, not 15.
        assertTrue(ab("dt").contains("(health 10.0/20.0)"));
        // ratio: kept across both
        assertTrue(ab("tfr").contains("(health 10.0/20.0)"));
        run("damage @s 4");
        assertTrue(ab("dtr").contains("(health 6.0/20.0)"));
    }

    @Test
    void quickChangeSlots() {
        reset(1);
        run("property graveqc_1 31", "property graveqc_2 731");
        // qc1 goes straight from human to methanosian (slot 1 holds 31), and qc2 then swaps to
        // t3prism (731).
        ab("qc1");
        String p = powers();
        assertTrue(p.contains(H + "methanosian") && p.contains("grave.ht:t3w_user") && !p.contains("t3w_omnitrix"), p);
        assertEquals("gravecurrentalien=31", prop("gravecurrentalien"));
        ab("qc2");
        p = powers();
        assertTrue(p.contains(H + "t3prism") && !p.contains(H + "methanosian"), p);
        assertEquals("gravecurrentalien=731", prop("gravecurrentalien"));
        run("property graveqc_1 0");
        // An empty slot does nothing while transformed, keeping 731, and nothing from human
        // either.
        ab("qc1");
        assertEquals("gravecurrentalien=731", prop("gravecurrentalien"));
        reset(1);
        run("property graveqc_2 0");
        ab("qc2");
        assertTrue(powers().contains("grave.ht:t3w_omnitrix"));
        assertEquals("gravecurrentalien=0", prop("gravecurrentalien"));
    }

    @Test
    void ultimateAndBack() {
        reset(31);
        ab("tf");
        int u = stat("times_successfully_gone_ultimate");
        // On methanosian, ult puts both ultimate_methanosian and ultimate/methanosian in place of
        // the base power and sets grave.omni.ultimate.
        ab("ult");
        String p = powers();
        assertTrue(p.contains(H + "ultimate_methanosian") && p.contains(H + "ultimate/methanosian") && !p.contains(H + "methanosian")
                && p.contains("grave.omni.ultimate"), p);
        assertEquals(u + 1, stat("times_successfully_gone_ultimate"));
        // deult restores the base power and removes every ultimate power and the tag.
        ab("deult");
        p = powers();
        assertTrue(p.contains(H + "methanosian") && !p.contains(H + "ultimate") && !p.contains("grave.omni.ultimate"), p);
        ab("ult");
        // detransform takes every ultimate form off
        ab("dt");
        assertFalse(powers().contains(H));
        reset(1);
        ab("tf");
        // Pyronite has no ultimate form here, so ult leaves it unchanged.
        ab("ult");
        p = powers();
        assertTrue(p.contains(H + "pyronite") && !p.contains(H + "ultimate"), p);
    }

    @Test
    void kixAndBack() {
        reset(1);
        ab("tf");
        int k = stat("times_successfully_used_omnikix");
        // kix swaps pyronite for kix/pyronite and sets grave.omni.omnikix; dekix reverses both.
        ab("kix");
        assertEquals(k + 1, stat("times_successfully_used_omnikix"));
        String p = powers();
        assertTrue(p.contains(H + "kix/pyronite") && !p.contains(H + "pyronite") && p.contains("grave.omni.omnikix"), p);
        ab("dekix");
        p = powers();
        assertTrue(p.contains(H + "pyronite") && !p.contains("kix"), p);
        reset(31);
        ab("tf");
        // Methanosian gains no kix form.
        ab("kix");
        p = powers();
        assertTrue(p.contains(H + "methanosian") && !p.contains("kix"), p);
        // an alien of another namespace (t1kix, 1104, in t1): kix, back, kix and detransform
        reset(1104);
        ab("tf");
        ab("kix");
        assertTrue(powers().contains("t1:kix/t1kix") && !powers().contains("t1:t1kix"), powers());
        ab("dekix");
        assertTrue(powers().contains("t1:t1kix") && !powers().contains("kix/"), powers());
        ab("kix");
        ab("dt");
        assertFalse(powers().contains("t1kix"), powers());
    }

    @Test
    void prismaticAndBack() {
        reset(731);
        ab("tf");
        // prism replaces t3prism with prismatic/t3prism and sets grave.omni.prismatic; deprism
        // takes it back.
        ab("prism");
        String p = powers();
        assertTrue(p.contains(H + "prismatic/t3prism") && !p.contains(H + "t3prism") && p.contains("grave.omni.prismatic"), p);
        ab("deprism");
        p = powers();
        assertTrue(p.contains(H + "t3prism") && !p.contains("prismatic"), p);
        reset(1);
        ab("tf");
        // Pyronite has no prismatic form, so prism changes nothing.
        ab("prism");
        p = powers();
        assertTrue(p.contains(H + "pyronite") && !p.contains("prismatic"), p);
        reset(1104);
        ab("tf");
        ab("prism");
        // t1kix turns into t1:prismatic/t1kix, kept in its own namespace like its kix form.
        assertTrue(powers().contains("t1:prismatic/t1kix") && !powers().contains("t1:t1kix"), powers());
        ab("deprism");
        assertTrue(powers().contains("t1:t1kix") && !powers().contains("prismatic/"), powers());
        ab("dt");
    }
}
