/*
 * Drives the mod's three custom mobs through GameServer.run command scripts and checks the text
 * each command prints. It covers spawn-egg summoning and starting attributes, and the clones'
 * taming, sitting, healing and damage rules. It also covers owner-driven targeting and
 * prypiatosian_b's reduced mob damage and ghast-tear freeing. World and player state carry over
 * between run calls and between tests, so each test first kills leftover entities of the types it
 * selects with @e and undoes setup it adds. Outputs are matched by substring, with count tallying
 * repeats.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class EntitiesTest {
    /**
     * Counts non-overlapping occurrences of part: the -1 limit keeps trailing empty pieces, so
     * "a#b#" split on "#" gives three pieces and a count of 2.
     */
    static int count(String out, String part) {
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    // summons one entity and returns its #n
    static String summon(String type) {
        // Takes the text from the first '#' up to the next space, so a reply containing "summoned
        // #7 ..." gives "#7"; a reply with no '#', or no space after it, throws.
        String out = GameServer.run("summon " + type);
        return out.substring(out.indexOf('#'), out.indexOf(' ', out.indexOf('#')));
    }

    @Test
    void spawnEggsSummonTheThreeTypesWithTheirAttributes() {
        String out = GameServer.run("give graveht:splixson_spawn_egg 2", "use", "info @e[type=graveht:splixson_clone]",
                "give graveht:sonarosian_spawn_egg", "use", "give graveht:prypiatosian_b_spawn_egg", "use", "info");
        assertTrue(out.contains("graveht:splixson_clone at 0.0 64.0 0.0\n"), out);
        assertTrue(out.contains("graveht:splixson_clone (health 16.0/16.0)\n  at 0.00 64.00 0.00; tame false, owner null, sitting false"), out);
        assertTrue(out.contains("graveht:sonarosian_clone at 0.0 64.0 0.0\n") && out.contains("graveht:prypiatosian_b at 0.0 64.0 0.0\n"), out);
        // The final info, after the last egg is used, shows an empty main hand.
        assertTrue(out.contains("main hand: 1 graveht:prypiatosian_b_spawn_egg") && out.contains("main hand: empty\n  stats"), out);
        String p = summon("graveht:prypiatosian_b");
        out = GameServer.run("info " + p);
        // The summoned prypiatosian_b carries gravecurrentalien=48, the same value the ghast-tear
        // test later expects in grave.omniscanned.
        assertTrue(out.contains("(health 25.0/25.0)") && out.contains("properties: gravecurrentalien=48"), out);
    }

    @Test
    void cloneSitsStandsAndHealsForItsOwner() {
        // The sono ability is expected to create the one sonarosian clone that c selects, so older
        // clones are killed first.
        GameServer.run("kill @e[type=graveht:sonarosian_clone]", "superpower add t5:f", "give minecraft:clock", "ability t5:f sono 1");
        String c = "@e[type=graveht:sonarosian_clone]";
        String out = GameServer.run("interact " + c, "info " + c, "render", "damage " + c + " 9 by " + summon("minecraft:zombie"), "info " + c,
                "damage " + c + " 3 by Dev", "give minecraft:beef 2", "interact " + c, "info " + c);
        // Interacting while holding the clock keeps the clock in hand and, per the next check,
        // tames the clone to Dev and sits it.
        assertTrue(out.contains("interact: SUCCESS; main hand 1 minecraft:clock\n"), out);
        assertTrue(out.contains("owner Dev, sitting true") && out.contains("Sitting: loop misc.sit"), out);
        // a zombie's 9 becomes 5 and stands it up; Dev's 3 stays 3; beef heals 3
        assertTrue(out.contains("hurt (health 11.0/16.0)\nsound minecraft:entity.player.hurt") && out.contains("owner Dev, sitting false"), out);
        // The beef stack given as 2 reads 1 after interacting, so one piece is eaten; 8 + 3 brings
        // the clone back to 11.
        assertTrue(out.contains("hurt (health 8.0/16.0)") && out.contains("interact: SUCCESS; main hand 1 minecraft:beef"), out);
        assertTrue(out.contains("(health 11.0/16.0)\n  at 0.00 64.00 0.00; tame true, owner Dev, sitting false"), out);
        // not food for it: it sits and keeps the stack
        out = GameServer.run("give minecraft:sweet_berries", "interact " + c, "info " + c, "kill " + c);
        assertTrue(out.contains("main hand 1 minecraft:sweet_berries") && out.contains("(health 11.0/16.0)") && out.contains("sitting true"), out);
        assertTrue(out.contains("sound minecraft:entity.player.death"), out);
        String wild = summon("graveht:splixson_clone");
        assertTrue(GameServer.run("interact " + wild).contains("interact: PASS"));
    }

    @Test
    void tamedCloneTargetsWhatItsOwnerFightsByTheOwnerRules() {
        String c = "@e[type=graveht:splixson_clone]";
        // Old clones are killed so that c matches only the one the splix ability creates for Dev.
        GameServer.run("kill " + c, "kill @e[type=graveht:sonarosian_clone]", "superpower add t5:f", "ability t5:f splix 1");
        String zombie = summon("minecraft:zombie"), creeper = summon("minecraft:creeper");
        // Each of the three info lines follows a tick: after Dev hits the zombie, after Dev hits
        // the creeper, and after a clone tamed by Dev hits Dev.
        String out = GameServer.run("damage " + zombie + " 1 by Dev", "tick", "info " + c, "damage " + creeper + " 1 by Dev", "tick", "info " + c,
                "ability t5:f sono 1", "damage Dev 1 by @e[type=graveht:sonarosian_clone]", "tick", "info " + c);
        // a creeper and a clone tamed by the same owner are never targets
        assertEquals(3, count(out, "tame true, owner Dev, sitting false; target " + zombie + " minecraft:zombie"), out);
        String wild = summon("graveht:sonarosian_clone");
        out = GameServer.run("damage Dev 1 by " + wild, "tick", "info " + c);
        // A clone with no owner that hits Dev does become the target.
        assertTrue(out.contains("target " + wild + " graveht:sonarosian_clone"), out);
    }

    @Test
    void prypiatosianBHalvesMobHitsAndIsFreedByAGhastTear() {
        GameServer.run("kill @e[type=graveht:prypiatosian_b]");
        String p = summon("graveht:prypiatosian_b"), q = summon("graveht:prypiatosian_b");
        // Starting from 25, the zombie's 9 costs 5 (20), Dev's 3 costs 3 (17) and a hit with no
        // attacker costs 4 (13), so only the mob's hit is cut.
        String out = GameServer.run("damage " + p + " 9 by " + summon("minecraft:zombie"), "damage " + p + " 3 by Dev", "damage " + p + " 4");
        assertTrue(out.contains("(health 20.0/25.0)\nsound minecraft:entity.player.hurt") && out.contains("(health 17.0/25.0)")
                && out.contains("(health 13.0/25.0)"), out);
        GameServer.run("render", "property grave_omnitrix_user true", "tag add grave.omni.has", "superpower add t5:scan", "kill " + q);
        out = GameServer.run("tick", "render", "scoreboard grave.omniscanned 0", "give minecraft:ghast_tear 2", "interact " + p,
                "scoreboard grave.omniscanned", "info " + p, "render", "tick", "render");
        // Splitting on the marker makes frames[1] the text between the first and second [frame],
        // where 4 smoke particles are expected. frames[3] is everything after the third [frame],
        // where 8 are expected once p is freed.
        String[] frames = out.split("\\[frame]");
        assertEquals(4, count(frames[1], "particle lodestone:smoke"), frames[1]);
        // The first of the two tears is used up and sets grave.omniscanned to 48.
        assertTrue(out.contains("interact: SUCCESS; main hand 1 minecraft:ghast_tear\n\ngrave.omniscanned=48"), out);
        assertTrue(out.contains("powers: [grave.ht:util/prypia_free]"), out);
        assertEquals(8, count(frames[3], "particle lodestone:smoke at"), frames[3]);
        // freed already: no second scan; an empty hand frees nothing
        out = GameServer.run("scoreboard grave.omniscanned 0", "interact " + p, "scoreboard grave.omniscanned", "interact " + p,
                "superpower remove t5:scan", "property grave_omnitrix_user false", "tag remove grave.omni.has");
        // The second tear is still taken, leaving the hand empty, yet the score stays 0. The last
        // commands undo this test's omni setup, because state outlives the test.
        assertTrue(out.contains("main hand empty\n\ngrave.omniscanned=0") && out.contains("interact: PASS"), out);
    }
}
