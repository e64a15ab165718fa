/*
 * Checks, one condition type at a time, which abilities of the t2:cond power pass for a given
 * player state. Each test sets properties and then calls ran, which adds the power, runs one tick
 * and collects the alien names printed on that tick's action bar lines. State carries between
 * calls, so later steps in a test change only the property under test. The mastery test's last
 * line restores the proto watch type for the tests after it.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

// Each ability of t2:cond is herotime_test gated by one condition, so it shows its own alien's name while it passes.
class ConditionsTest {
    /**
     * A name ending in 0 is checked together with the one before it as a pair, so one tick shows
     * which of two differently bounded abilities pass for the same value.
     */
    static final String LVL = "pyronite", LVL0 = "vulpimancer", MAX = "petrosapien", ULT = "kineceleran", KIX = "galvan", IN = "tetramand",
            OUT = "lepidopterran", TMR = "piscciss_volann", TMR0 = "galvanic_mechamorph", AIP = "ectonurite", AIP0 = "arburian_pelarota",
            CNT = "splixson", CNT0 = "to_kustar", MST = "fulmini", MST0 = "methanosian";

    // the names of the given ones that ran on one tick after the setup lines
    static Set<String> ran(Set<String> of, String... setup) {
        // Setup runs before the power is added and before the tick, so that single tick sees the
        // new state.
        GameServer.run(setup);
        GameServer.run("superpower add t2:cond");
        // 31 is the length of the "actionbar Dev: selected alien: " prefix, so the substring
        // leaves the alien name alone. Filtering by of drops names from abilities outside the
        // test, and the TreeSet makes order and repeats irrelevant to the equality checks.
        return GameServer.run("tick").lines().filter(l -> l.startsWith("actionbar Dev: selected alien: ")).map(l -> l.substring(31))
                .filter(of::contains).collect(Collectors.toCollection(TreeSet::new));
    }

    /**
     * Empties playlists 3 to 10 and the inactive list and fills playlists 1 and 2 with the given
     * lists, so only those two hold anything.
     */
    static String[] playlists(String p1, String p2) {
        return Stream.concat(IntStream.rangeClosed(3, 10).mapToObj(i -> "property graveplaylist_" + i + " [0,0,0,0,0,0,0,0,0,0]"),
                Stream.of("property graveplaylist_1 " + p1, "property graveplaylist_2 " + p2, "property graveplaylist_inactive []"))
                .toArray(String[]::new);
    }

    @Test
    void alienLevelBetweenBoundsOfTheCurrentAlien() {
        Set<String> of = Set.of(LVL, LVL0);
        // For current alien 1, level 4 passes both abilities, level 6 passes only LVL0, and level
        // 3 passes both again.
        assertEquals(of, ran(of, "property gravecurrentalien 1", "property gravealienlevel_1 4"));
        assertEquals(Set.of(LVL0), ran(of, "property gravealienlevel_1 6"));
        assertEquals(of, ran(of, "property gravealienlevel_1 3"));
        // Alien 5 passes neither, and neither does current alien 0, meaning no alien.
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 5"), "max_level 1");
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 0"));
    }

    @Test
    void isAlienMaxFromTheAliensMaxLevel() {
        Set<String> of = Set.of(MAX);
        // For alien 1, levels 10 and 12 count as max and 9 does not.
        assertEquals(of, ran(of, "property gravecurrentalien 1", "property gravealienlevel_1 10"));
        assertEquals(of, ran(of, "property gravealienlevel_1 12"));
        assertEquals(Set.of(), ran(of, "property gravealienlevel_1 9"));
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 0"));
    }

    @Test
    void canUltimateFromTheAlienDatabase() {
        Set<String> of = Set.of(ULT);
        // Alien 31 passes the ultimate check and alien 1 does not; the kix test below gives the
        // reverse for the same two ids.
        assertEquals(of, ran(of, "property gravecurrentalien 31"));
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 1"));
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 0"));
    }

    @Test
    void canKixFromTheAlienDatabase() {
        Set<String> of = Set.of(KIX);
        assertEquals(of, ran(of, "property gravecurrentalien 1"));
        assertEquals(Set.of(), ran(of, "property gravecurrentalien 31"));
    }

    @Test
    void timedInWhenTheTimerIsFull() {
        Set<String> of = Set.of(IN);
        // Timed in needs the timer equal to its max of 6000, and 5999 fails; timed out below
        // passes at exactly that value.
        assertEquals(of, ran(of, "property grave_omni_timer_max 6000", "property grave_omni_timer 6000"));
        assertEquals(Set.of(), ran(of, "property grave_omni_timer 5999"));
    }

    @Test
    void timedOutWhileTheTimerIsBelowItsMax() {
        Set<String> of = Set.of(OUT);
        assertEquals(of, ran(of, "property grave_omni_timer_max 6000", "property grave_omni_timer 5999"));
        assertEquals(Set.of(), ran(of, "property grave_omni_timer 6000"));
    }

    @Test
    void timerBetweenBounds() {
        Set<String> of = Set.of(TMR, TMR0);
        // 100 and 200 pass both abilities, while 201 and -5 pass only TMR0.
        assertEquals(of, ran(of, "property grave_omni_timer 100"));
        assertEquals(of, ran(of, "property grave_omni_timer 200"));
        assertEquals(Set.of(TMR0), ran(of, "property grave_omni_timer 201"));
        assertEquals(Set.of(TMR0), ran(of, "property grave_omni_timer -5"));
    }

    @Test
    void alienInPlaylistsSearchesTheTenPlaylists() {
        Set<String> of = Set.of(AIP, AIP0);
        // Alien 31 in playlist 1 passes only AIP. Putting alien 1 in the first slot of playlist 2
        // makes AIP0 pass as well, so the search reaches past playlist 1. All-empty lists pass
        // neither.
        assertEquals(Set.of(AIP), ran(of, playlists("[0,0,0,0,0,0,0,0,0,31]", "[0,0,0,0,0,0,0,0,0,0]")));
        assertEquals(of, ran(of, playlists("[0,0,0,0,0,0,0,0,0,31]", "[1,0,0,0,0,0,0,0,0,0]")));
        assertEquals(Set.of(), ran(of, playlists("[0,0,0,0,0,0,0,0,0,0]", "[0,0,0,0,0,0,0,0,0,0]")));
    }

    @Test
    void alienTotalCountsFilledSlots() {
        Set<String> of = Set.of(CNT, CNT0);
        // Entries 4 and 9 pass both abilities, swapping the 9 for -3 leaves only CNT0, and
        // all-empty lists pass neither.
        assertEquals(of, ran(of, playlists("[0,4,0,0,0,0,0,0,0,0]", "[0,0,0,0,0,0,0,0,0,9]")));
        assertEquals(Set.of(CNT0), ran(of, playlists("[0,4,0,0,0,0,0,0,0,0]", "[0,0,0,0,0,0,0,0,0,-3]")));
        assertEquals(Set.of(), ran(of, playlists("[0,0,0,0,0,0,0,0,0,0]", "[0,0,0,0,0,0,0,0,0,0]")));
    }

    @Test
    void masteryOfTheWatchTypeBetweenBounds() {
        Set<String> of = Set.of(MST, MST0);
        // With watch type proto, mastery 7 passes both abilities, 11 passes only MST0 and 1 passes
        // neither.
        assertEquals(of, ran(of, "property grave_omnitrix_type \"proto\"", "property grave_proto_mastery 7"));
        assertEquals(Set.of(MST0), ran(of, "property grave_proto_mastery 11"));
        assertEquals(Set.of(), ran(of, "property grave_proto_mastery 1"), "1 or below never passes");
        assertEquals(Set.of(), ran(of, "property grave_proto_mastery 7", "property grave_omnitrix_type \"nowatch\""), "no such property");
        // Puts the watch type back to proto for the tests that follow.
        GameServer.run("property grave_omnitrix_type \"proto\"");
    }
}
