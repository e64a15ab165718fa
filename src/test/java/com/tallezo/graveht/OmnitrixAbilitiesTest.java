/*
 * Drives the game host through text commands given to GameServer.run and checks the t2 omnitrix
 * powers against the host's replies. The powers covered are the countdown and recharge timers with
 * their stats and mastery, master control, the timer and randomizer setters, slot and playlist
 * cycling, playlist scrambling, unlocking and relocking aliens, random draws, the proto
 * obtainment, badge tint, scanning on hit, transform effect colours and the alien-name readout.
 * Helpers pull one value or the tag list out of the reply text. Host state lasts from one run call
 * to the next, so tests read stats before acting and compare growth, clear the playlists before
 * using them, and dropPowers takes added powers and tags off after each test.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OmnitrixAbilitiesTest {
    /**
     * Ten empty slots, the value clearPlaylists writes into every numbered playlist.
     */
    static final String Z = "[0,0,0,0,0,0,0,0,0,0]";

    static String run(String... lines) {
        return GameServer.run(lines);
    }

    /**
     * Returns what follows the first '=' of the trimmed reply, so a reply of grave_omni_timer=6000
     * gives 6000; string values keep their quotes, as in "proto".
     */
    static String p(String name) {
        String o = run("property " + name).trim();
        return o.substring(o.indexOf('=') + 1);
    }

    /**
     * Removes the tag t2.none, which these tests never add, only to get the reply; the tests
     * search that reply for tag names such as grave.omni.blink.
     */
    static String tags() {
        return run("tag remove t2.none");
    }

    /**
     * Same '=' split as p, parsed as an int; a value that is not a whole number throws
     * NumberFormatException.
     */
    static int score(String name) {
        String o = run("scoreboard " + name).trim();
        return Integer.parseInt(o.substring(o.indexOf('=') + 1));
    }

    /**
     * Searches the info reply for name= followed by digits and dots; a stat not listed yet reads
     * as 0, so a before-and-after check also works on first use. The name goes into the pattern
     * unescaped, where a dot matches any character.
     */
    static double stat(String name) {
        Matcher m = Pattern.compile(name + "=([0-9.]+)").matcher(run("info"));
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    static void clearPlaylists() {
        // Writes Z into graveplaylist_1 to graveplaylist_10 in one run call, then empties
        // graveplaylist_inactive, so ids left by earlier tests cannot fill a slot or be excluded
        // from a draw.
        run(IntStream.rangeClosed(1, 10).mapToObj(i -> "property graveplaylist_" + i + " " + Z).toArray(String[]::new));
        run("property graveplaylist_inactive []");
    }

    /**
     * Takes every t2 power used here off after each test, so none keeps acting on later ticks.
     */
    @AfterEach
    void dropPowers() {
        run(Stream.of("timer_user", "timer_recharge", "mc", "timerset", "randomizer", "cycle", "pcycle", "plset", "unlock", "relock",
                "random", "tint", "scan", "scanp", "effect", "hero").map(n -> "superpower remove t2:" + n).toArray(String[]::new));
        // Also drops the proto watch powers and master control, and sets the type back to "proto",
        // which timerFormsStatsMasterControlAndMasteryRules changes to "nowatch"; with "proto" the
        // mastery read is grave_proto_mastery.
        run("superpower remove grave.ht:proto_omnitrix", "superpower remove grave.ht:obtainments/proto", "property grave_mastercontrol false", "property grave_omnitrix_type \"proto\"");
        // Last, removes the omnitrix tags that the timer and scanning tests set or cause.
        run(Stream.of("blink", "detransform", "timeout", "ultimate", "omnikix", "user", "has").map(t -> "tag remove grave.omni." + t).toArray(String[]::new));
    }

    @Test
    void timerUserModeCountsDownWithStatsMasteryBlinkAndEndTags() {
        // Read first so the check at the end compares growth, not an absolute value.
        double before = stat("graveht:time_transformed");
        run("property grave_proto_mastery 0", "property grave_omni_timer 36", "superpower add t2:timer_user");
        // One tick takes 3 from the timer, 36 to 33, and adds 1 to mastery.
        assertTrue(run("tick").contains("actionbar Dev: Timer: 33/6000 | seconds: 0s | HasMasterControl: false | Mastery: 1"));
        run("tick");
        // Tick two starts at 33, inside (30,35], and sets blink; each message names the window
        // that holds the timer at the start of that tick.
        assertTrue(tags().contains("grave.omni.blink"), "window (30,35]");
        run("tick");
        assertFalse(tags().contains("grave.omni.blink"), "window (25,30]");
        // Nine ticks take 27 to exactly 0; the last starts at 3, inside (1,5], so blink is set
        // again, while detransform waits for the next tick.
        run("tick 9");
        assertEquals("0", p("grave_omni_timer"));
        assertTrue(tags().contains("grave.omni.blink"), "window (1,5]");
        assertFalse(tags().contains("grave.omni.detransform"));
        // The tick after reaching 0 sets detransform and timeout and clears blink; thirteen ticks
        // in all give mastery 13 and time_transformed 0.65, that is 0.05 per tick.
        run("tick");
        String t = tags();
        assertTrue(t.contains("grave.omni.detransform") && t.contains("grave.omni.timeout") && !t.contains("blink"), t);
        assertEquals("13", p("grave_proto_mastery"));
        assertEquals(before + 0.65, stat("graveht:time_transformed"), 1e-6);
    }

    @Test
    void timerFormsStatsMasterControlAndMasteryRules() {
        double ult = stat("graveht:time_as_ultimate_form"), kix = stat("graveht:time_with_omnikix_enabled"), tf = stat("graveht:time_transformed");
        run("tag add grave.omni.ultimate", "tag add grave.omni.omnikix", "property grave_omni_timer 3000", "superpower add t2:timer_user", "tick 2",
                "tag remove grave.omni.ultimate", "tick 4");
        // Two ticks with both tags, then four with omnikix alone: the figures fit one stat per
        // tick at 0.05, ultimate before omnikix and either before time_transformed, so 2 × 0.05 =
        // 0.1, 4 × 0.05 = 0.2 and time_transformed gains nothing.
        assertEquals(ult + 0.1, stat("graveht:time_as_ultimate_form"), 1e-6);
        assertEquals(kix + 0.2, stat("graveht:time_with_omnikix_enabled"), 1e-6);
        assertEquals(tf, stat("graveht:time_transformed"), 1e-6);
        // master control: held full, mastery grows once per 10 ticks
        run("property grave_mastercontrol true", "property grave_proto_mastery 0", "property grave_omni_timer 5");
        // From 5 the timer is held at 6000 and shows 100s; after 20 ticks mastery is 2, where the
        // plain countdown added 1 each tick.
        assertTrue(run("tick 20").contains("Timer: 6000/6000 | seconds: 100s | HasMasterControl: true | Mastery: 2"));
        assertEquals("6000", p("grave_omni_timer"));
        assertEquals("2", p("grave_proto_mastery"));
        // In one tick 800000 falls to 792000, here with master control on; the recharge test sees
        // the same drop in recharge mode.
        run("property grave_proto_mastery 800000", "tick");
        assertEquals("792000", p("grave_proto_mastery"));
        // no grave_<watch>_mastery property: mastery untouched, countdown goes on
        run("property grave_mastercontrol false", "property grave_omnitrix_type \"nowatch\"", "property grave_omni_timer 3000");
        // Mastery shows null when the watch type has no mastery property; 3000 still drops by 3,
        // and 2997 shows as 49s, the whole seconds of 2997/60.
        assertTrue(run("tick").contains("Timer: 2997/6000 | seconds: 49s | HasMasterControl: false | Mastery: null"));
        assertEquals("792000", p("grave_proto_mastery"));
    }

    @Test
    void timerRechargeModeFillsClampsAndDropsTimeout() {
        run("property grave_omni_timer 4200", "property grave_proto_mastery 800000", "tag add grave.omni.timeout", "superpower add t2:timer_recharge");
        // Recharge adds 3 per tick, 4200 to 4203.
        assertTrue(run("tick").contains("actionbar Dev: Timer: 4203/6000 | seconds: 30s"));
        assertEquals("792000", p("grave_proto_mastery"));
        // 5998 + 3 gives 6001 on the first tick, held to 6000; timeout is still set after both
        // ticks and gone only after a third.
        run("property grave_omni_timer 5998", "tick 2");
        assertEquals("6000", p("grave_omni_timer"), "6001 clamped back");
        assertTrue(tags().contains("grave.omni.timeout"));
        run("tick");
        assertFalse(tags().contains("grave.omni.timeout"));
        assertEquals("6000", p("grave_omni_timer"));
    }

    @Test
    void masterControlSetsAndClears() {
        // on 1 turns grave_mastercontrol true, and off 1 turns it false again.
        run("superpower add t2:mc", "ability t2:mc on 1");
        assertEquals("true", p("grave_mastercontrol"));
        run("ability t2:mc off 1");
        assertEquals("false", p("grave_mastercontrol"));
    }

    @Test
    void timerSetHoldsTheTimerEveryTick() {
        // Between ticks the timer is set to 1 and then 9, yet each tick leaves 123.
        run("property grave_omni_timer 1", "superpower add t2:timerset", "tick", "property grave_omni_timer 9", "tick");
        assertEquals("123", p("grave_omni_timer"));
    }

    @Test
    void randomizerSetActsOnFirstTickOnly() {
        // The first tick after adding the power writes 77; a later tick leaves the value set by
        // hand.
        run("property graverandomizer 5", "superpower add t2:randomizer", "tick");
        assertEquals("77", p("graverandomizer"));
        run("property graverandomizer 5", "tick");
        assertEquals("5", p("graverandomizer"));
    }

    @Test
    void slotCycleMovesOverTheSelectedPlaylistSkippingEmptySlots() {
        clearPlaylists();
        // Slots count from 1, and graveomnicycle takes the id in the chosen slot: slot 2 holds 5
        // and slot 4 holds 7.
        run("property graveplaylist_2 [0,5,0,7,0,0,0,0,0,0]", "property graveomnicycle_p 2", "property graveselected_alien 1", "superpower add t2:cycle");
        // Each row is direction, expected slot and expected id; right from 1 gives 2, right from 4
        // wraps to 2, and left from 4 goes back to 2.
        String[][] steps = {{"r", "2", "5"}, {"r", "4", "7"}, {"r", "2", "5"}, {"r", "4", "7"}, {"l", "2", "5"}};
        for (String[] s : steps) {
            run("ability t2:cycle " + s[0]);
            assertEquals(s[1] + "/" + s[2], p("graveselected_alien") + "/" + p("graveomnicycle"), Arrays.toString(s));
        }
        run("property graveselected_alien 1", "ability t2:cycle l");
        assertEquals("4/7", p("graveselected_alien") + "/" + p("graveomnicycle"), "left from slot 1 wraps");
        // Only slot 4 is filled, so left from 3 passes 2 and 1 and wraps round to 4.
        run("property graveplaylist_2 [0,0,0,7,0,0,0,0,0,0]", "property graveselected_alien 3", "ability t2:cycle l");
        assertEquals("4/7", p("graveselected_alien") + "/" + p("graveomnicycle"), "left from slot 3 wraps past slot 1");
        // Playlist 3 is all zeros, so the selection falls back to slot 1 with id 0.
        run("property graveomnicycle_p 3", "ability t2:cycle r");
        assertEquals("1/0", p("graveselected_alien") + "/" + p("graveomnicycle"), "empty playlist");
    }

    @Test
    void playlistCycleMovesAcrossPlaylistsAndEndsWhenAllAreEmpty() {
        clearPlaylists();
        // Playlists 1 and 3 hold one alien each: 3 in slot 1 and 8 in slot 3.
        run("property graveplaylist_1 [3,0,0,0,0,0,0,0,0,0]", "property graveplaylist_3 [0,0,8,0,0,0,0,0,0,0]", "property graveomnicycle_p 1",
                "property graveselected_alien 1", "superpower add t2:pcycle");
        // Rows are direction, then expected playlist, slot and id; empty playlist 2 is skipped
        // both ways, and the slot lands on the first filled one of the new list.
        String[][] steps = {{"r", "3", "3", "8"}, {"r", "1", "1", "3"}, {"l", "3", "3", "8"}, {"l", "1", "1", "3"}};
        for (String[] s : steps) {
            run("ability t2:pcycle " + s[0]);
            assertEquals(s[1] + "/" + s[2] + "/" + s[3], p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"));
        }
        clearPlaylists();
        // With every playlist empty, either direction from playlist 4 ends at playlist 1, slot 1,
        // id 0.
        run("property graveomnicycle_p 4", "ability t2:pcycle r");
        assertEquals("1/1/0", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"));
        run("property graveomnicycle_p 4", "ability t2:pcycle l");
        assertEquals("1/1/0", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"));
        // Playlist 1 is empty again and slot 0 means none is selected; moving right still picks
        // playlist 2's first filled slot, 3, which holds 1.
        run("property graveplaylist_2 [0,0,1,0,0,0,0,0,0,0]", "property graveomnicycle_p 1", "property graveselected_alien 0", "ability t2:pcycle r");
        assertEquals("2/3/1", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"), "right from no slot selected");
    }

    @Test
    void playlistSetScramblesPlaylistOneOnlyWhenAsked() {
        clearPlaylists();
        // Without the scramble tags a tick leaves playlist 1 all zero; values come back as floats
        // such as 0.0.
        run("property graveselected_alien 4", "property graveomnicycle_p 3", "superpower add t2:plset", "tick");
        assertEquals("[0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", p("graveplaylist_1"));
        // With both scramble tags, one tick fills playlist 1 with ten distinct positive ids,
        // selects playlist 1 slot 1 with its id and removes the tags.
        run("tag add grave.omni.playlist_scramble", "tag add grave.omni.starter_scramble", "tick");
        String pl = p("graveplaylist_1");
        float[] ids = new float[10];
        String[] parts = pl.substring(1, pl.length() - 1).split(",");
        // Parses the bracketed list by hand; Math.round below turns the float id into the whole
        // number graveomnicycle shows.
        for (int i = 0; i < 10; i++) ids[i] = Float.parseFloat(parts[i]);
        assertEquals(10, IntStream.range(0, 10).mapToObj(i -> ids[i]).filter(f -> f > 0).distinct().count(), pl);
        assertEquals("1/1/" + Math.round(ids[0]), p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"));
        assertFalse(tags().contains("scramble"));
    }

    @Test
    void unlockPutsScoredAlienInFirstEmptySlotAndSelectsIt() {
        clearPlaylists();
        // Playlist 1 is full, so alien 31 from score t2u goes into playlist 2's first zero, slot
        // 2, and becomes the selection; the score goes back to 0.
        run("property graveplaylist_1 [3,4,5,6,7,8,9,10,11,17]", "property graveplaylist_2 [19,0,0,0,0,0,0,0,0,0]", "property graveselected_alien 1",
                "property graveomnicycle_p 1", "scoreboard t2u 31", "superpower add t2:unlock", "tick");
        assertEquals("[19.0,31.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", p("graveplaylist_2"));
        assertEquals("2/2/31/0", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle") + "/" + score("t2u"));
        // Alien 4 already sits in playlist 1, so no slot changes, yet t2u still goes back to 0.
        run("scoreboard t2u 4", "tick");
        assertEquals("[19.0,31.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", p("graveplaylist_2"), "already held: not placed again");
        assertEquals(0, score("t2u"));
    }

    @Test
    void relockClearsTheAlienAndSelectsTheFirstSlot() {
        clearPlaylists();
        // Score grave.omnilock 31 asks for 31 to be removed: its slot becomes 0, the selection
        // moves to playlist 1 slot 1 with id 3, and the score returns to 0.
        run("property graveplaylist_1 [3,0,0,0,0,0,0,0,0,0]", "property graveplaylist_2 [19,31,0,0,0,0,0,0,0,0]", "property graveomnicycle_p 2",
                "property graveselected_alien 2", "scoreboard grave.omnilock 31", "superpower add t2:relock", "tick");
        assertEquals("[19.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", p("graveplaylist_2"));
        assertEquals("1/1/3/0", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle") + "/" + score("grave.omnilock"));
        run("property graveomnicycle_p 2", "property graveselected_alien 1", "property graveomnicycle 19", "tick");
        assertEquals("2/1/19", p("graveomnicycle_p") + "/" + p("graveselected_alien") + "/" + p("graveomnicycle"), "no request: selection kept");
    }

    @Test
    void randomAlienDrawsAnAlienNotInThePlaylists() {
        clearPlaylists();
        // Ids 1 to 100 except 10 and 17 go into the inactive list and 17 into playlist 1, leaving
        // 10 as the expected draw while grave.ecto.escaped is absent.
        String held = IntStream.rangeClosed(1, 100).filter(i -> i != 10 && i != 17).mapToObj(Integer::toString).collect(Collectors.joining(",", "[", "]"));
        run("property graveplaylist_inactive " + held, "property graveplaylist_1 [17,0,0,0,0,0,0,0,0,0]", "tag remove grave.ecto.escaped",
                "superpower add t2:random", "tick");
        assertEquals(10, score("t2r"));
        // With grave.ecto.escaped set, 10 is ruled out as well and the score is 0; the tag is
        // removed again in the same call.
        run("tag add grave.ecto.escaped", "tick", "tag remove grave.ecto.escaped");
        assertEquals(0, score("t2r"), "10 excluded too: the id-0 placeholder");
    }

    @Test
    void protoObtainmentSetsUpAProtoUser() {
        // Each starting value differs from what the obtainment sets, so every check below shows a
        // write.
        run("scoreboard grave.omni.colour 0", "property grave_omnitrix_type \"x\"", "property grave_omnitrix_user false", "property graverandomizer 1", "property grave_omni_timer 5",
                "property grave_omni_timer_max 9", "superpower add grave.ht:obtainments/proto", "tick");
        String info = run("info");
        // After one tick the obtainment power is gone, proto_omnitrix is the only power, and the
        // scores grave.omni.uniform and grave.omni.colour read 1 and 8 (colour from 0).
        assertTrue(info.contains("powers: [grave.ht:proto_omnitrix]"), info);
        assertTrue(info.contains("grave.omni.uniform=1") && info.contains("grave.omni.colour=8"), info);
        assertTrue(tags().contains("grave.omni.playlist_scramble, grave.omni.starter_scramble"));
        // The obtainment sets type "proto", user true, randomizer 600, and both the timer and its
        // max to 6000.
        assertEquals("\"proto\"/true/600/6000/6000", p("grave_omnitrix_type") + "/" + p("grave_omnitrix_user") + "/" + p("graverandomizer") + "/"
                + p("grave_omni_timer") + "/" + p("grave_omni_timer_max"));
        // Undoes the scramble tags and the user flag the obtainment left, which dropPowers does
        // not cover.
        run("tag remove grave.omni.playlist_scramble", "tag remove grave.omni.starter_scramble", "property grave_omnitrix_user false");
    }

    @Test
    void badgeTintMovesWithinBoundsAndWrapsStrayValues() {
        run("property grave_omni_hue 354", "property grave_omni_sat 2", "property grave_omni_light 50", "superpower add t2:tint",
                "ability t2:tint hue 3", "ability t2:tint sat 3", "ability t2:tint val 2");
        // From hue 354, sat 2 and light 50, the three presses give 356, 0 and 52.
        assertEquals("356/0/52", p("grave_omni_hue") + "/" + p("grave_omni_sat") + "/" + p("grave_omni_light"));
        // A single val press also wraps the stray values: hue 400 becomes 0 and saturation -3
        // becomes 100, while light already at 100 stays there.
        run("property grave_omni_hue 400", "property grave_omni_sat -3", "property grave_omni_light 100", "ability t2:tint val 1");
        assertEquals("0/100/100", p("grave_omni_hue") + "/" + p("grave_omni_sat") + "/" + p("grave_omni_light"));
    }

    @Test
    void scanningOnHitScoresTheAttackersAlien() {
        clearPlaylists();
        String s = run("summon graveht:prypiatosian_b");
        // Cuts the entity reference from the summon reply, from '#' to the next space, and builds
        // " by #..." for the damage and kill commands.
        String by = " by " + s.substring(s.indexOf('#'), s.indexOf(' ', s.indexOf('#')));
        // Forty zero-damage hits, each credited to the summoned mob.
        String[] hits = Stream.generate(() -> "damage @s 0" + by).limit(40).toArray(String[]::new);
        run("property grave_omnitrix_user true", "tag add grave.omni.has", "scoreboard grave.omniscanned 0", "superpower add t2:scanp", "tick");
        run(hits);
        assertEquals(0, score("grave.omniscanned"), "proximity mode does not scan on hit");
        run("superpower add t2:scan", "tag add grave.omni.user", "tick");
        run(hits);
        assertEquals(0, score("grave.omniscanned"), "transformed users do not scan");
        run("tag remove grave.omni.user");
        run(hits);
        // Only scan mode with an untransformed user scores the attacker's alien: 48 for this mob.
        assertEquals(48, score("grave.omniscanned"));
        run("scoreboard grave.omniscanned 0", "property graveplaylist_5 [48,0,0,0,0,0,0,0,0,0]");
        run(hits);
        assertEquals(0, score("grave.omniscanned"), "already in a playlist");
        // by.substring(3) drops " by", so " by #x" turns into the command "kill #x"; the user flag
        // goes back to false.
        run("kill" + by.substring(3), "property grave_omnitrix_user false");
    }

    @Test
    void transformEffectUsesCoreColourOrRed() {
        // The first render comes before the press; after pressing c, the frame should hold 44
        // transitions from colour 2 to colour 4.
        run("property graveomnicolour2 \"123456\"", "property graveomnicolour4 \"2cba15\"", "superpower add t2:effect", "render", "ability t2:effect c 1");
        String core = run("render");
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of matches.
        assertEquals(44, core.split("colour #123456->#2cba15", -1).length - 1, core);
        // Pressing r switches to the fixed pair ff3b3b to df1d60, and the core colour no longer
        // appears.
        run("ability t2:effect r 1");
        String red = run("render");
        assertEquals(44, red.split("colour #ff3b3b->#df1d60", -1).length - 1, red);
        assertFalse(red.contains("#123456"));
        // Puts graveomnicolour2 back to 7ce732, the value StartTest expects on a fresh start.
        run("property graveomnicolour2 \"7ce732\"");
    }

    @Test
    void herotimeTestShowsTheAliensName() {
        // One tick with the hero power shows the selected alien's name in the actionbar.
        assertTrue(run("superpower add t2:hero", "tick").contains("actionbar Dev: selected alien: methanosian"));
    }
}
