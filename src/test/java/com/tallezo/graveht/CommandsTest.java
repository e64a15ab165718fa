/*
 * Drives the mod's commands through GameServer.run and checks the text they print and the state
 * that info and property commands read back afterwards. Each test sends its command lines in
 * order, so later lines see the state that earlier lines left. That state also carries over from
 * one test to the next on the same player, which is why some tests clear or restore what they set.
 * The run and has helpers join the outputs, collapse blank lines and assert that every expected
 * fragment appears.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Collapses each doubled newline to one, so the expected fragments can join the outputs of
     * consecutive commands with a single \n.
     */
    static String run(String... lines) {
        return GameServer.run(lines).replace("\n\n", "\n");
    }

    /**
     * Checks each fragment on its own, and the message lambda builds the full output only when a
     * check fails.
     */
    static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), () -> "no '" + p + "' in\n" + out);
    }

    @Test
    void alienSetLeavesOneAlienPowerAndClearTakesItOff() {
        // Clearing first gives a known start. After t1alien is set, the powers list holds only
        // t1alien (the t1two superpower is gone) and the current alien is its id, 1101.
        String out = run("gravealienset clear @s", "superpower add grave.htaliens:t1two", "gravealienset set t1alien @s", "info");
        has(out, "Updated the aliens of Dev\n", "tags: [grave.omni.deny]", "powers: [grave.htaliens:t1alien]", " gravecurrentalien=1101 ");
        // The set and the two clears here each run while the player carries the grave.omni.has tag
        // or the grave_omnitrix_user property, so none of them changes anything and the t1alien
        // state from above survives.
        out = run("tag add grave.omni.has", "gravealienset set t1two @s", "gravealienset clear @s", "tag remove grave.omni.has",
                "property grave_omnitrix_user true", "gravealienset clear @s", "property grave_omnitrix_user false", "info");
        // Counts the occurrences as split pieces minus one, which holds here because the output
        // ends with info and not with this message.
        assertEquals(3, out.split("Updated the aliens of 0 players").length - 1, out);
        has(out, "Target is not a player this command can change\n", "powers: [grave.htaliens:t1alien]", " gravecurrentalien=1101 ");
        // With both markers gone the same clear works again, leaving no tags, no powers and
        // current alien 0.
        has(run("gravealienset clear @s", "info"), "Updated the aliens of Dev\n", "tags: []", "powers: []", " gravecurrentalien=0 ");
    }

    @Test
    void playlistSlotGetsTheAliensId() {
        // Slots count from 1, so slot 3 of playlist 6 is index 2 of the stored list; it gets
        // t1alien's id 1101 while the 5 in the last slot is kept, and stored numbers read back as
        // doubles.
        has(run("property graveplaylist_6 [0,0,0,0,0,0,0,0,0,5]", "graveoplaylist 6 3 t1alien @s", "property graveplaylist_6"), "Updated the aliens of Dev\n",
                "graveplaylist_6=[0.0,0.0,1101.0,0.0,0.0,0.0,0.0,0.0,0.0,5.0]");
    }

    @Test
    void maxCurrentAlienMaxesItAndBuysItsAbilities() {
        // With no alien active the command refuses the target and marks 0 abilities as bought.
        String out = run("gravealienset clear @s", "gravemaxcurrentalien @s");
        has(out, "Target is not transformed into an alien\nMarked 0 abilities of the current aliens as bought");
        // Nonzero xp and skill points are set first so the later reads show them reset to 0, and
        // this tick must not show the selected-alien action bar yet.
        out = run("gravealienset set t1alien @s", "property gravealienxp_1101 7", "property gravealienskillpoint_1101 2", "tick");
        assertTrue(!out.contains("selected alien"), out);
        // After maxing, level reads 4, xp and points read 0, and the next tick now prints the
        // action bar that the earlier tick lacked.
        out = run("gravemaxcurrentalien @s", "property gravealienlevel_1101", "property gravealienxp_1101", "property gravealienskillpoint_1101", "tick");
        has(out, "Maxed the current alien of Dev\ngravealienlevel_1101=4\ngravealienxp_1101=0\ngravealienskillpoint_1101=0\n", "actionbar Dev: selected alien: t1alien");
        // Clears the alien so later tests start without one.
        run("gravealienset clear @s");
    }

    @Test
    void colourCommandsStoreTheColours() {
        // Four omnitrix colours and three completed colours land in their numbered properties as
        // quoted hex strings.
        has(run("graveocolor 111111 222222 333333 444444", "gravecompletedcolor aaaaaa bbbbbb cccccc", "info"),
                " graveomnicolour1=\"111111\" graveomnicolour2=\"222222\" graveomnicolour3=\"333333\" graveomnicolour4=\"444444\" ",
                " gravecompletedcolour1=\"aaaaaa\" gravecompletedcolour2=\"bbbbbb\" gravecompletedcolour3=\"cccccc\" ");
    }

    @Test
    void nicknameIsStoredAndBlockedWordsAreRefused() {
        // An accepted nickname is stored in the alien's name property, and the grave.name_change
        // score goes from 0 to 5.
        has(run("scoreboard grave.name_change 0", "gravealiennickname t1alien \"Big Guy\"", "property gravealienname_1101", "scoreboard grave.name_change"),
                "gravealienname_1101=\"Big Guy\"\ngrave.name_change=5");
        // A refused nickname reports result 0, leaves the old name in place and leaves the score
        // at 0.
        has(run("property gravealienname_1102 \"t1two\"", "scoreboard grave.name_change 0", "gravealiennickname t1two 'a nazi'",
                "property gravealienname_1102", "scoreboard grave.name_change"), "done (result 0)\ngravealienname_1102=\"t1two\"\ngrave.name_change=0");
    }

    @Test
    void quickChangeStoresIdsAndSuggestsFromThePlaylists() {
        // Empties all ten playlists so suggestions come only from what this test adds.
        run(IntStream.rangeClosed(1, 10).mapToObj(i -> "property graveplaylist_" + i + " [0,0,0,0,0,0,0,0,0,0]").toArray(String[]::new));
        has(run("suggest graveqc 1 "), "no suggestions");
        // One alien added to playlist 4 and one put in the inactive list are both suggested for
        // slot 1, and the prefix T1A still matches t1alien despite the case difference.
        String out = run("graveoplaylist 4 2 t1two @s", "property graveplaylist_inactive [1101.0]", "suggest graveqc 1 ", "suggest graveqc 2 T1A");
        has(out, "suggestions: t1alien, t1two\nsuggestions: t1alien\n");
        // Each quick-change slot stores the alien's id: 1101 for t1alien, 1102 for t1two.
        has(run("graveqc 1 t1alien", "graveqc 2 t1two", "property graveqc_1", "property graveqc_2"), "graveqc_1=1101\ngraveqc_2=1102");
    }

    @Test
    void timerSetSetsTheTimer() {
        // The value goes straight into grave_omni_timer, and the command reports result 1.
        has(run("gravetimerset 137", "property grave_omni_timer"), "done (result 1)\ngrave_omni_timer=137");
    }

    @Test
    void badInputIsReportedAsTheGameDoes() {
        // Quick-change takes only slots 1 and 2, so 3 is refused; the message gives the position
        // after "graveqc " (8) and the input up to it.
        has(run("graveqc 3 t1alien"), "Integer must not be more than 2, found 3 at position 8: graveqc <--[HERE]");
        // Playlist slot 0 is refused at position 17, and the context shows only the last ten
        // characters before that point, prefixed with dots.
        has(run("graveoplaylist 2 0 t1alien @s"), "Integer must not be less than 1, found 0 at position 17: ...laylist 2 <--[HERE]");
        // A bad selector type, a selector matching nothing, a missing argument and an unclosed
        // quote each produce their own message.
        has(run("gravealienset set t1alien @x"), "Unknown selector type '@x' at position 27: ... t1alien @<--[HERE]");
        has(run("gravemaxcurrentalien #99"), "No entity was found");
        has(run("gravetimerset"), "Unknown or incomplete command, see below for error at position 13: ...vetimerset<--[HERE]");
        has(run("gravealiennickname t1alien \"open"), "Unclosed quoted string at position 32: ...lien \"open<--[HERE]");
        // The finally block puts the permission level back to 4 even when an assertion fails,
        // since later tests need it.
        try {
            // After op 0, gravetimerset 7 is reported as unknown and the timer stays 50. graveqc
            // still succeeds with result 1, and the suggestions list only four of the grave
            // commands.
            String out = run("gravetimerset 50", "op 0", "gravetimerset 7", "graveqc 1 t1two", "suggest grave", "property grave_omni_timer", "property graveqc_1");
            has(out, "Unknown or incomplete command, see below for error at position 0: <--[HERE]\ndone (result 1)\n",
                    "suggestions: gravealiennickname, gravecompletedcolor, graveocolor, graveqc\ngrave_omni_timer=50\ngraveqc_1=1102");
        } finally {
            run("op 4");
        }
    }
}
