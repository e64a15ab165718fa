/*
 * Checks the server and client effects of the abilities on the t5:f test power, plus the t5:wasd
 * movement lock. Each test sends a list of text commands to GameServer.run and matches substrings,
 * regexes or counts in the text it returns. Block tests place blocks, read boxes of the world
 * before and after a number of ticks, and in the lava case set their blocks back to air at the
 * end.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class AlienAbilitiesTest {
    /**
     * Grants t5:f before each script. The grant's own output is thrown away, and only the script's
     * output is returned.
     */
    static String run(String... lines) {
        GameServer.run("superpower add t5:f");
        return GameServer.run(lines);
    }

    static int count(String out, String part) {
        // Counts non-overlapping literal matches. The limit -1 keeps trailing empty pieces, so a
        // match at the very end still counts: "a,b," split on "," gives 3 pieces, which is a count
        // of 2.
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void arburianRollTurnsWhileHeldAndSnapsBackAfter() {
        // Each property readout prints name=value and a blank line, which the assertions match
        // together with the next command's "ticked N" line. Speed 32 gives 3.5 + 32 / 16 = 5.5 per
        // held tick, so the first readout is 3 * 5.5 + 7.5 = 24.0.
        String out = run("property grave_arburian_roll 0", "scoreboard grave.arburian.speed 32", "ability t5:f roll 3", "property grave_arburian_roll",
                "tick 8", "property grave_arburian_roll", "tick", "property grave_arburian_roll");
        // 3 held ticks of 3.5 + 32/16, then one of 7.5 back; the 90-110 window snaps to 0
        assertTrue(out.contains("grave_arburian_roll=24.0\n\nticked 8"), out);
        // Eight released ticks add 8 * 7.5 = 60, giving 84.0.
        assertTrue(out.contains("grave_arburian_roll=84.0\n\nticked 1"), out);
        // 84 + 7.5 = 91.5 falls inside the snap window, so the roll reads 0.0.
        assertTrue(out.endsWith("grave_arburian_roll=0.0\n\n"), out);
        // The roll continues from 0.0. Speed 5600 gives 3.5 + 5600 / 16 = 353.5 per held tick,
        // which wraps past 360 on the second tick.
        out = run("scoreboard grave.arburian.speed 5600", "ability t5:f roll 2", "property grave_arburian_roll", "tick", "property grave_arburian_roll");
        // 353.5, 707-360 = 347, then 354.5 while released, then past 360 to 0
        assertTrue(out.contains("grave_arburian_roll=354.5\n\nticked 1"), out);
        // 354.5 + 7.5 = 362 passes 360, and the roll reads 0.0 rather than 2.0.
        assertTrue(out.endsWith("grave_arburian_roll=0.0\n\n"), out);
    }

    @Test
    void arburianTornadoSpinsItsFunnelOnTheClient() {
        // render prints one client frame's particles. The markers "tornado for 2" and "tornado for
        // 1" split the output into the two presses.
        String out = run("render", "ability t5:f tornado 2", "render", "ability t5:f tornado 1", "render");
        // Only the 2-tick press is counted, from its marker up to the next press.
        String first = out.substring(out.indexOf("tornado for 2"), out.indexOf("tornado for 1"));
        assertEquals(126, count(first, "particle minecraft:cloud"), first);
        // The first two clouds sit at radius 2 on the floor y 64, 120 degrees apart: (2, 0) and (2
        // cos 120°, 2 sin 120°) = (-1, 1.73).
        assertTrue(first.contains("cloud at 2.00 64.00 0.00 motion 0.00 0.05 0.00\n  particle minecraft:cloud at -1.00 64.00 1.73"), first);
        // Same radius turned by about 0.15 rad: 2 cos 0.15 ≈ 1.98 and 2 sin 0.15 ≈ 0.30.
        assertTrue(first.contains("cloud at 1.98 64.00 0.30"), first);
        // At y 70, 6 above the floor, this cloud is at radius √(3.96² + 0.53²) ≈ 4, so the funnel
        // widens with height.
        assertTrue(first.contains("cloud at 3.96 70.00 -0.53"), first);
        // the angle is kept between presses: 0.30 next
        assertTrue(out.substring(out.indexOf("tornado for 1")).contains("cloud at 1.91 64.00 0.59"), out);
    }

    @Test
    void lockWasdDropsStrafingUnlessForwardOrBackIsHeld() {
        // keys sets the held movement keys, and a bare keys prints the resulting movement input
        // after the tick. The power is removed before the last check.
        String out = GameServer.run("keys ad", "superpower add t5:wasd", "tick", "keys", "keys wa", "tick", "keys", "keys sd", "tick", "keys",
                "superpower remove t5:wasd", "keys a", "tick", "keys", "keys none");
        // Only a and d are held, with no w or s, so both strafes are dropped.
        assertTrue(out.contains("ticked 1 (health 20.0/20.0)\n\nmovement input: up=false down=false left=false right=false"), out);
        // w is held, so the a strafe is kept.
        assertTrue(out.contains("ticked 1 (health 20.0/20.0)\n\nmovement input: up=true down=false left=true right=false"), out);
        // s is held, so the d strafe is kept.
        assertTrue(out.contains("ticked 1 (health 20.0/20.0)\n\nmovement input: up=false down=true left=false right=true"), out);
        // Without t5:wasd, a lone a passes through.
        assertTrue(out.contains("ticked 1 (health 20.0/20.0)\n\nmovement input: up=false down=false left=true right=false"), out);
    }

    @Test
    void splixsonCloneIsSpawnedOwnedAndColouredAtTheCaster() {
        // Four colour properties and the eye tag are set on the caster before splix runs. The tag
        // is removed from the caster right after, so the clone's tag list shows what it copied at
        // spawn.
        String out = run("scoreboard grave.splix.dittos 0", "property graveomnicolour1 \"112233\"", "property graveomnicolour2 \"445566\"",
                "property graveomnicolour3 \"778899\"", "property graveomnicolour4 \"aabbcc\"", "tag add grave.omni.eye.coloured",
                "ability t5:f splix 1", "tag remove grave.omni.eye.coloured", "info @e[type=graveht:splixson_clone]", "scoreboard grave.splix.dittos");
        // The clone has full 16 health, sits at the caster's position and is tamed and owned by
        // the test player.
        assertTrue(out.contains("graveht:splixson_clone (health 16.0/16.0)\n  at 0.00 64.00 0.00; tame true, owner Dev, sitting false"), out);
        assertTrue(out.contains("tags: [grave.new.splixson, grave.omni.eye.coloured]"), out);
        assertTrue(out.contains("graveomnicolour1=\"112233\" graveomnicolour2=\"445566\" graveomnicolour3=\"778899\" graveomnicolour4=\"aabbcc\""), out);
        // The dittos score goes from 0 to 1 for the one clone.
        assertTrue(out.contains("grave.splix.dittos=1"), out);
    }

    @Test
    void sonarosianCloneIsSpawnedOwnedAndColouredAtTheCaster() {
        // Only colour 4 is set and no eye tag is added, so the clone's tags hold just
        // grave.new.sonarosian; the trailing newline in the check pins the end of that list.
        String out = run("property graveomnicolour4 \"abcdef\"", "ability t5:f sono 1", "info @e[type=graveht:sonarosian_clone]");
        assertTrue(out.contains("graveht:sonarosian_clone (health 16.0/16.0)\n  at 0.00 64.00 0.00; tame true, owner Dev, sitting false"), out);
        assertTrue(out.contains("tags: [grave.new.sonarosian]\n"), out);
        assertTrue(out.contains("graveomnicolour4=\"abcdef\""), out);
    }

    @Test
    void lavaAoeMeltsTheRingFor250TicksThenPutsItBack() {
        // The box spans 19 by 19 columns around the caster at 0 64 0, from y 61 to 66.
        String box = "blocks -9 61 -9 9 66 9";
        String out = run("setblock 2 63 0 minecraft:stone", "setblock 0 62 5 minecraft:dirt", "setblock 8 64 2 minecraft:stone",
                "setblock 1 63 1 minecraft:stone", "setblock 8 63 3 minecraft:stone", "setblock 2 65 0 minecraft:stone",
                "setblock 3 63 0 minecraft:obsidian", "ability t5:f lava 1", box, "tick 248", box, "tick", box);
        // Each blocks command prints its box's listing, then "blocks: " and a count map. parts[0]
        // is the first listing, and each later part starts with a count map followed by the next
        // listing.
        String[] parts = out.split("blocks: ");
        // The ring blocks lie at horizontal distances 2, 5 and √68 ≈ 8.25 from the caster. Each
        // reads lava or magma right after casting and still after 248 ticks.
        for (String pos : new String[] {"2 63 0", "0 62 5", "8 64 2"}) {
            assertTrue(Pattern.compile(pos + " Block\\{minecraft:(lava|magma_block)}").matcher(parts[0]).find(), parts[0]);
            assertTrue(Pattern.compile(pos + " Block\\{minecraft:(lava|magma_block)}").matcher(parts[1]).find(), parts[1]);
        }
        // inside the 1.5 hole, past 8.5, above the three layers, or listed: untouched
        for (String kept : new String[] {"1 63 1 Block{minecraft:stone}", "8 63 3 Block{minecraft:stone}", "2 65 0 Block{minecraft:stone}",
                "3 63 0 Block{minecraft:obsidian}"}) {
            // The untouched blocks are at (1, 1), √2 ≈ 1.41 from the caster; at (8, 3), √73 ≈
            // 8.54; at y 65; and the obsidian.
            assertTrue(parts[0].contains(kept), parts[0]);
        }
        // One tick later the three ring blocks are back as they were. The final counts of 5 stone,
        // 1 dirt and 1 obsidian cover all seven placed blocks.
        assertTrue(parts[2].contains("2 63 0 Block{minecraft:stone}") && parts[2].contains("0 62 5 Block{minecraft:dirt}")
                && parts[2].contains("8 64 2 Block{minecraft:stone}") && parts[3].startsWith("{Block{minecraft:dirt}=1, Block{minecraft:obsidian}=1, Block{minecraft:stone}=5}"), out);
        // Sets all seven blocks back to air.
        GameServer.run("setblock 2 63 0 minecraft:air", "setblock 0 62 5 minecraft:air", "setblock 8 64 2 minecraft:air", "setblock 1 63 1 minecraft:air",
                "setblock 8 63 3 minecraft:air", "setblock 2 65 0 minecraft:air", "setblock 3 63 0 minecraft:air");
    }

    @Test
    void petroPathFillsTheAirBelowWithItsVariantForSixHundredTicks() {
        // A one-layer 7 by 7 box under the caster's feet.
        String box = "blocks -3 62 -3 3 62 3";
        String out = run("ability t5:f petro 1", box, "tick 597", box, "tick", box);
        String[] parts = out.split("blocks: ");
        // There are 21 cells with x² + z² ≤ 5: 1 + 4 + 4 + 4 + 8. The corner (2, 2) at √8 ≈ 2.83
        // is outside.
        assertTrue(parts[1].startsWith("{Block{graveht:petrosapien_block}[level=10]=21}"), parts[1]);
        assertTrue(parts[0].contains("0 62 0 Block{graveht:petrosapien_block}[level=10] (block entity PetrosapienBlockEntity)"), parts[0]);
        assertFalse(parts[0].contains("2 62 2"), parts[0]);
        assertTrue(parts[2].startsWith("{Block{graveht:petrosapien_block}[level=10]=21}"), parts[2]);
        // All 21 "destroyed (drops)" lines come in the single tick after 597, and the last count
        // map is empty.
        assertEquals(21, count(parts[2], "destroyed (drops)"), parts[2]);
        assertTrue(parts[3].startsWith("{}"), parts[3]);
        // Variant score 4 gives level=4. The stone fills one of the 21 cells, so 20 path blocks
        // are placed, and it is set to air before the 598 ticks.
        out = run("scoreboard grave.petro.varient 4", "setblock 2 62 0 minecraft:stone", "ability t5:f petro 1", box, "setblock 2 62 0 minecraft:air",
                "tick 598");
        assertTrue(out.contains("{Block{graveht:petrosapien_block}[level=4]=20, Block{minecraft:stone}=1}"), out);
        // Only the 20 placed path blocks break.
        assertEquals(20, count(out, "destroyed (drops)"), out);
    }

    @Test
    void petrosapienPillarHoldsWhileAPillarStandsAbove() {
        String box = "blocks 20 60 20 20 61 20";
        // Two pillars are stacked at y 60 and 61, and the four readouts fall at 599, 600, 608 and
        // 609 ticks.
        String out = GameServer.run("setblock 20 60 20 graveht:petrosapien_pillar", "setblock 20 61 20 graveht:petrosapien_pillar", "tick 599", box,
                "tick", box, "tick 8", box, "tick", box);
        String[] parts = out.split("blocks: ");
        assertTrue(parts[1].startsWith("{Block{graveht:petrosapien_pillar}=2}"), parts[1]);
        // the top breaks at 600; the bottom stopped at 591 under it and breaks 9 ticks later
        assertTrue(parts[1].contains("block Block{graveht:petrosapien_pillar} at 20, 61, 20 destroyed (drops)\nticked 1"), parts[1]);
        // One pillar is left after 600 ticks and still after 608.
        assertTrue(parts[2].startsWith("{Block{graveht:petrosapien_pillar}=1}") && parts[3].startsWith("{Block{graveht:petrosapien_pillar}=1}"), out);
        // The bottom breaks on tick 609, nine after the top, and the box is then empty.
        assertTrue(parts[3].contains("at 20, 60, 20 destroyed (drops)\nticked 1") && parts[4].startsWith("{}"), out);
    }

    @Test
    void icePathPlacesIceThatBreaksAfterSixHundredTicks() {
        String box = "blocks -3 62 -3 3 62 3";
        String out = run("ability t5:f ice 1", box, "tick 597", box, "tick", box);
        String[] parts = out.split("blocks: ");
        assertTrue(parts[1].startsWith("{Block{graveht:ice_block}=21}"), parts[1]);
        // (-2, 62, 0) is at distance 2, inside the same 21-cell disc as the petro path.
        assertTrue(parts[0].contains("-2 62 0 Block{graveht:ice_block} (block entity IceBlockEntity)"), parts[0]);
        // All 21 ice blocks break in the one tick after 597.
        assertTrue(parts[2].startsWith("{Block{graveht:ice_block}=21}") && count(parts[2], "destroyed") == 21, parts[2]);
        assertTrue(parts[3].startsWith("{}"), parts[3]);
    }

    @Test
    void particleWaveSpawnsOneRingPerTickOnTheClient() {
        // The two rings of the 2-tick press sit at the caster's position raised 2.5 to y 66.5, red
        // at both ends, and no other particle is drawn in the frame.
        String out = run("render", "ability t5:f wave 2", "render");
        String frame = out.substring(out.indexOf("wave for 2"));
        assertEquals(2, count(frame, "particle graveht:ring at 0.00 66.50 0.00 colour #ff0000->#ff0000"), frame);
        assertEquals(2, count(frame, "particle "), frame);
    }
}
