/*
 * Exercises coupling a watch item to the player and decoupling it back through the abilities of
 * the t3:watch power. reset gives a known start with the given item in hand, setState fills each
 * kind of watch state, ab triggers one ability, and assertRestored checks that a couple brought
 * everything back. Decoupling writes the player's watch state into the item's data, visible in the
 * main-hand line of info, and puts the player's side back to defaults. Coupling that same item
 * reads the data back onto the player.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

// coupling and decoupling through t3:watch (watch "t3w", score t3.s saved under item key t3s)
class CouplingTest {
    static String run(String... c) {
        return GameServer.run(c);
    }

    /**
     * Triggers one t3:watch ability by its key, such as cp, dc, cpw, ccp or cdc.
     */
    static String ab(String a) {
        return run("ability t3:watch " + a + " 1");
    }

    /**
     * Drops and re-adds t3:watch and removes the coupled-watch power. It then resets the
     * properties, tags and colour score that setState or an earlier couple may have left, with the
     * given item handed to the player.
     */
    static void reset(String hand) {
        run("superpower remove t3:watch", "superpower add t3:watch", "superpower remove grave.ht:t3w_omnitrix", "give " + hand,
                "property grave_omnitrix_user false", "property graverandomizer 5", "property gravewhitelist_watch []",
                "property grave_mastercontrol false", "property graveplaylist_1 [0,0,0,0,0,0,0,0,0,0]");
        for (String t : new String[] {"playlist_scramble", "no_core", "MC", "can_enhance"}) run("tag remove grave.omni." + t);
        run("scoreboard grave.omni.colour 0");
    }

    static String info() {
        // Cuts everything from "properties:" onward, so checks on info see tags, scores and items
        // only; property values are read one at a time through props.
        return run("info").replaceAll("(?s)properties:.*", "");
    }

    static void props(String... kv) {
        // Each entry is key=value; only the key is sent to the property command, and the stripped
        // reply must equal the whole entry.
        for (String p : kv) assertEquals(p, run("property " + p.split("=")[0]).strip());
    }

    // a watch state to carry over: timer, playlists, colours, codes, upgrades, flags, a configured score
    static void setState() {
        run("property graveplaylist_1 [1,2,0,0,0,0,0,0,0,7]", "property graveplaylist_10 [5,0,0,0,0,0,0,0,0,3]", "property grave_omni_timer 1234",
                "property grave_omni_timer_max 4321", "property grave_mastercontrol true", "property graverandomizer 77",
                "property graveomnicolour1 \"abcdef\"", "tag add grave.omni.can_enhance", "tag add grave.omni.MC", "scoreboard grave.omni.colour 5",
                "scoreboard grave.omnicode.MC 42", "scoreboard grave.omni.upgrade.3 9", "scoreboard t3.s 11");
    }

    static void assertRestored(String i) {
        assertTrue(i.contains("grave.omni.MC") && i.contains("grave.omni.can_enhance") && !i.contains("playlist_scramble"), i);
        assertTrue(i.contains("grave.omni.colour=5") && i.contains("grave.omnicode.MC=42") && i.contains("grave.omni.upgrade.3=9"), i);
        // An empty main hand shows the couple took the item.
        assertTrue(i.contains("main hand: empty"), i);
        props("graveplaylist_1=[1.0,2.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,7.0]", "graveplaylist_10=[5.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,3.0]",
                "grave_omni_timer=1234", "grave_omni_timer_max=4321", "grave_mastercontrol=true", "graverandomizer=77",
                "graveomnicolour1=\"abcdef\"", "grave_omnitrix_user=true");
    }

    @Test
    void coupleFreshWatchSetsDefaults() {
        // An item with no saved watch data couples with defaults: the scramble tag, colour 8,
        // uniform 1, timer and max 6000, randomizer 600 and watch type t3w.
        reset("graveht:ultimate_omnitrix");
        ab("cp");
        String i = info();
        assertTrue(i.contains("grave.ht:t3w_omnitrix") && i.contains("grave.omni.playlist_scramble") && i.contains("main hand: empty"), i);
        assertTrue(i.contains("grave.omni.uniform=1") && i.contains("grave.omni.colour=8"), i);
        props("graverandomizer=600", "grave_omni_timer=6000", "grave_omni_timer_max=6000", "graveomnicolour1=\"b0f14f\"",
                "gravecompletedcolour1=\"2a5828\"", "grave_omnitrix_type=\"t3w\"", "grave_omnitrix_user=true");
    }

    @Test
    void decoupleThenCoupleRoundTrip() {
        reset("graveht:ultimate_omnitrix 0");
        // Coupled state is set by hand here, with the watch power and user flag, so the first
        // ability run is a decouple.
        run("superpower add grave.ht:t3w_omnitrix", "property grave_omnitrix_user true");
        setState();
        // Reads the current decouple count from info, taking 0 if none is shown, so the check
        // below holds whatever earlier tests did.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("decoupled=(\\d+)").matcher(run("info"));
        int d = m.find() ? Integer.parseInt(m.group(1)) : 0;
        ab("dc");
        String i = info();
        // The decoupled item carries timer, max, playlists as int arrays, colour hex, the colour
        // score as CustomModelData, code, upgrade and randomizer. It also carries the two flag
        // tags as bytes and the configured t3.s score under the t3s key.
        assertTrue(i.contains("main hand: 1 graveht:ultimate_omnitrix {graveisomni:1b,gravetimer:1234,gravetimermax:4321,graveplaylist1:[I;1,2,0,0,0,0,0,0,0,7]"), i);
        assertTrue(i.contains("graveplaylist10:[I;5,0,0,0,0,0,0,0,0,3]") && i.contains("gravehex1:\"abcdef\",") && i.contains("CustomModelData:5,"), i);
        assertTrue(i.contains("gravemccode:42,") && i.contains("graveupgrade3:9,") && i.contains("graverandomizer:77,"), i);
        assertTrue(i.contains("gravehasmc:1b,gravecanenhance:1b,gravehasrespire:0b") && i.contains("t3s:11}"), i);
        assertTrue(i.contains("times_successfully_decoupled=" + (d + 1)), i);
        // The player's side is cleared: power and flag tags gone, scores 0, playlist 1 empty,
        // timer back to 6000, master control and user flag off.
        assertFalse(i.contains("grave.ht:t3w_omnitrix") || i.contains("grave.omni.MC") || i.contains("grave.omni.can_enhance"), i);
        assertTrue(i.contains("t3.s=0") && i.contains("grave.omni.colour=0"), i);
        props("graveplaylist_1=[0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", "grave_omni_timer=6000", "grave_omni_timer_max=6000",
                "grave_mastercontrol=false", "grave_omnitrix_user=false");
        // Coupling the same item restores t3.s and everything setState wrote.
        ab("cp");
        i = info();
        assertTrue(i.contains("grave.ht:t3w_omnitrix") && i.contains("t3.s=11"), i);
        assertRestored(i);
    }

    @Test
    void whitelistRefusesStrangerAndEmptyPlaylistAsksForScramble() {
        reset("graveht:ultimate_omnitrix 0");
        // Decoupling leaves a watch item with saved data in the hand, with playlist 1 empty from
        // reset.
        ab("dc");
        // With only this whitelist entry the couple is refused: the item stays in hand, no watch
        // power is given and the user flag stays false.
        run("property gravewhitelist_watch [\"00000000-0000-0000-0000-00000000abcd\"]");
        ab("cpw");
        String i = info();
        assertTrue(i.contains("main hand: 1 graveht:ultimate_omnitrix {graveisomni:1b") && !i.contains("grave.ht:t3w_omnitrix"), i);
        props("grave_omnitrix_user=false");
        // With this entry the same couple goes through, and the empty saved playlists bring the
        // scramble tag.
        run("property gravewhitelist_watch [\"00000000-0000-0000-0000-000000000001\"]");
        ab("cpw");
        i = info();
        assertTrue(i.contains("main hand: empty") && i.contains("grave.ht:t3w_omnitrix") && i.contains("grave.omni.playlist_scramble"), i);
        props("grave_omnitrix_user=true");
    }

    @Test
    void coreCoupleAndDecouple() {
        // The core couples through ccp with defaults like a fresh watch, but it gives no
        // grave.ht:t3w_omnitrix power and removes the no_core tag set just before.
        reset("graveht:ultimate_omnitrix_core");
        run("tag add grave.omni.no_core");
        ab("ccp");
        String i = info();
        assertTrue(i.contains("main hand: empty") && i.contains("grave.omni.playlist_scramble") && !i.contains("no_core"), i);
        assertTrue(!i.contains("grave.ht:t3w_omnitrix") && i.contains("grave.omni.uniform=1") && i.contains("grave.omni.colour=8"), i);
        props("graverandomizer=600", "grave_omni_timer=6000", "grave_omnitrix_type=\"t3w\"", "grave_omnitrix_user=true");
        // Removed here because assertRestored requires the tag to be absent after the next couple.
        run("tag remove grave.omni.playlist_scramble");
        setState();
        // cdc writes the state into a core item in hand, sets no_core again and resets timer and
        // master control on the player.
        ab("cdc");
        i = info();
        assertTrue(i.contains("main hand: 1 graveht:ultimate_omnitrix_core {graveisomni:1b,gravetimer:1234,gravetimermax:4321,graveplaylist1:[I;1,2,0,0,0,0,0,0,0,7]"), i);
        assertTrue(i.contains("grave.omni.no_core") && !i.contains("grave.omni.MC") && i.contains("t3s:11}"), i);
        props("grave_omni_timer=6000", "grave_mastercontrol=false");
        ab("ccp");
        i = info();
        assertTrue(!i.contains("no_core") && i.contains("t3.s=11"), i);
        assertRestored(i);
    }

    @Test
    void decouplingWithAFullInventoryDropsTheWatchAndTheCore() {
        // The hand starts with a full clock stack and 36 more clock stacks are given, so there is
        // no room for the decoupled watch or core and both must drop as item entities.
        reset("minecraft:clock 64");
        run(java.util.stream.IntStream.range(0, 36).mapToObj(s -> "give minecraft:clock 64 " + s).toArray(String[]::new));
        run("superpower add grave.ht:t3w_omnitrix", "property grave_omnitrix_user true", "property grave_omni_timer 1234");
        ab("dc");
        // The user flag is set again and the timer changed, so the dropped core can be told from
        // the dropped watch by its gravetimer.
        run("property grave_omnitrix_user true", "property grave_omni_timer 4321");
        ab("cdc");
        String items = run("info @e[type=minecraft:item]");
        assertTrue(items.contains("item: 1 graveht:ultimate_omnitrix {graveisomni:1b,gravetimer:1234,"), items);
        assertTrue(items.contains("item: 1 graveht:ultimate_omnitrix_core {graveisomni:1b,gravetimer:4321,"), items);
    }
}
