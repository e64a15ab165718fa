/*
 * Exercises the player-side event rules by scripting the player Dev through GameServer.run. These
 * are death rescue for transformed omni users, a suspicious effect that banks damage and grants
 * unlock score 21, and suspicious-potion brewing. They also include hurt rules that tag, burn or
 * block, punch-damage mirroring, the lava ability's temporary blocks, alien xp from kills, and
 * alien scanning on hit. reset runs before each test, and again inside multi-case tests, because
 * everything set carries over between runs. Mobs are summoned at fixed positions and referred to
 * by the #n id parsed from the summon reply.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EventsTest {
    /**
     * HEAL followed by tick 5 is how the tests return Dev to full health between hits.
     */
    static final String PRYPIA = "grave.htaliens:prypiatosian_b", HEAL = "effect minecraft:instant_health 5";

    static String run(String... lines) {
        return GameServer.run(lines);
    }

    @BeforeEach
    void reset() {
        // The baseline is alien 0, not an omni user, timer 6000, empty active and inactive
        // playlists, suit score 0, yaw 0 and full health. The loops below append removals of each
        // power and tag the tests grant.
        List<String> l = new ArrayList<>(List.of("logout", "property gravecurrentalien 0", "property grave_omnitrix_user false",
                "property grave_omni_timer 6000", "property graveplaylist_1 [0,0,0,0,0,0,0,0,0,0]", "property graveplaylist_inactive []",
                "scoreboard grave.prypia.suit 0", "face 0", HEAL, "tick 5"));
        for (String p : "pyronite enhance/pyronite prypiatosian_b to_kustar arburian_pelarota".split(" ")) l.add("superpower remove grave.htaliens:" + p);
        for (String p : "grave.ht:proto_user grave.ht:proto_omnitrix grave.ht:events/cosmic_storm_player t4:lava t4:scan".split(" ")) l.add("superpower remove " + p);
        for (String t : "has user enhanced omnikix ultimate prismatic timeout".split(" ")) l.add("tag remove grave.omni." + t);
        l.addAll(List.of("tag remove grave.prypia.unlocked", "tag remove grave.toku.cosmic_dancer"));
        run(l.toArray(String[]::new));
    }

    static String summon(String type, String pos) {
        // Fails the test if the reply has no "summoned #n"; unlike the EntitiesTest helper, this
        // one also places the mob at pos.
        Matcher m = Pattern.compile("summoned (#\\d+)").matcher(run("summon " + type + " " + pos));
        assertTrue(m.find());
        return m.group(1);
    }

    static int count(String out, String part) {
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void transformedOmniUserIsSavedFromDeath() {
        // an omni user by the property, then by the grave.omni.has tag alone
        for (String omni : new String[] {"property grave_omnitrix_user true", "tag add grave.omni.has"}) {
            // Each variant starts from the baseline, so powers and tags from the first pass don't
            // leak into the second.
            reset();
            String out = run(omni, "property gravecurrentalien 1", "property grave_omni_timer 3000", "superpower add grave.htaliens:pyronite",
                    "superpower add grave.htaliens:enhance/pyronite", "superpower add grave.ht:proto_user", "tag add grave.omni.enhanced", "kill @s", "info");
            // The kill is cancelled at 1.0 health, with the totem sound.
            assertTrue(out.contains("Dev survived (health 1.0/20.0)") && out.contains("sound minecraft:item.totem.use"), out);
            // The enhanced tag is replaced by grave.omni.timeout, and grave.omni.has remains only
            // when it was the setup command.
            assertTrue(out.contains("tags: [" + (omni.startsWith("tag") ? "grave.omni.has, " : "") + "grave.omni.timeout]"), out);
            // Of the powers added, only proto_omnitrix is left.
            assertTrue(out.contains("powers: [grave.ht:proto_omnitrix]"), out);
            assertTrue(out.contains(" gravecurrentalien=0 ") && out.contains(" grave_omni_timer=0 "), out);
        }
    }

    @Test
    void suspiciousEffectBanksHitsAndDealsThemAsOneHitWhenItEnds() {
        String z = summon("minecraft:zombie", "0 64 3");
        // Under the effect, the plain 5 and the zombie's 4 are both cancelled and summed into
        // grave_sus_damage: 5 + 4 = 9.0.
        String out = run("effect graveht:suspicious_effect 20", "damage @s 5", "damage @s 4 by " + z, "property grave_sus_damage");
        assertEquals(2, count(out, "Dev not hurt (health 20.0/20.0)"), out);
        assertTrue(out.contains("grave_sus_damage=9.0"), out);
        // When the 20-tick effect runs out, the bank lands as one hit: 20 - 9 = 11, with a single
        // hurt sound, and the bank resets to 0.0.
        out = run("tick 20", "property grave_sus_damage", "info");
        assertTrue(out.contains("ticked 20 (health 11.0/20.0)") && out.contains("grave_sus_damage=0.0") && out.contains("effects: []"), out);
        assertEquals(1, count(out, "sound minecraft:entity.player.hurt"), out);
    }

    @Test
    void suspiciousEffectGivesUnlockScore21AndRemovesItself() {
        // For an untransformed omni user, the effect is gone before 900 of its 1000 ticks have
        // passed, leaving the score at 21.
        String out = run("property grave_omnitrix_user true", "scoreboard grave.omniunlock 0", "effect graveht:suspicious_effect 1000", "tick 900",
                "scoreboard grave.omniunlock", "info");
        assertTrue(out.contains("grave.omniunlock=21") && out.contains("effects: []"), out);
        // the potion's 300 ticks, drunk three times in a row: each drink unlocks, whatever the tick count
        for (int drink = 0; drink < 3; drink++) {
            out = run("scoreboard grave.omniunlock 0", "effect graveht:suspicious_effect 300", "tick 300", "scoreboard grave.omniunlock");
            assertTrue(out.contains("grave.omniunlock=21"), drink + "\n" + out);
        }
    }

    @Test
    void unlockScore21OnlyForUntransformedOmniUsersWithout21InAPlaylist() {
        // Each case is two setup commands and the expected score. 21 in the active playlist blocks
        // it, and so does being transformed. A non-user (two plain ticks) gets nothing. An omni
        // user by tag with 21 only in the inactive playlist still gets 21.
        String[][] cases = {{"property grave_omnitrix_user true", "property graveplaylist_1 [0,0,21,0,0,0,0,0,0,0]", "0"},
                {"property grave_omnitrix_user true", "property gravecurrentalien 1", "0"}, {"tick", "tick", "0"},
                {"tag add grave.omni.has", "property graveplaylist_inactive [21]", "21"}};
        for (String[] c : cases) {
            reset();
            String out = run(c[0], c[1], "scoreboard grave.omniunlock 0", "effect graveht:suspicious_effect 900", "tick 900", "scoreboard grave.omniunlock");
            // The trailing newline keeps 21 from matching a longer number.
            assertTrue(out.contains("grave.omniunlock=" + c[2] + "\n"), c[1] + "\n" + out);
        }
    }

    @Test
    void brewingMakesTheSuspiciousPotion() {
        // Healing with sweet berries or slime ball gives the suspicious potion, and splash or
        // lingering healing gives that kind. Water or awkward bases, or a clock, give nothing.
        String out = run("brew minecraft:healing minecraft:sweet_berries", "brew minecraft:healing minecraft:slime_ball",
                "brew minecraft:splash_potion minecraft:healing minecraft:slime_ball", "brew minecraft:lingering_potion minecraft:healing minecraft:slime_ball",
                "brew minecraft:splash_potion minecraft:water minecraft:slime_ball", "brew minecraft:water minecraft:slime_ball",
                "brew minecraft:healing minecraft:clock", "brew minecraft:water minecraft:sweet_berries", "brew minecraft:awkward minecraft:sweet_berries");
        String sus = " {Potion:\"graveht:suspicious_potion\"}";
        // 2 plain, 1 splash, 1 lingering and 5 empty results account for all nine brews; the
        // splash and lingering lines don't contain the plain-potion text.
        assertEquals(2, count(out, "-> 1 minecraft:potion" + sus), out);
        assertTrue(out.contains("-> 1 minecraft:splash_potion" + sus) && out.contains("-> 1 minecraft:lingering_potion" + sus), out);
        assertEquals(5, count(out, "-> empty"), out);
    }

    @Test
    void hurtRulesTagBurnAndBlock() {
        String z = summon("minecraft:zombie", "0 64 3"), back = summon("minecraft:zombie", "0 64 -3");
        // Health: the 18 is healed back to 20, the lightning's 1 and z's 1 leave 18, and the
        // pelarota hit from behind (back at -z) is then cancelled.
        String out = run("superpower add " + PRYPIA, "tick", "damage @s 18", HEAL, "tick 5", "superpower add grave.htaliens:to_kustar",
                "superpower add grave.ht:events/cosmic_storm_player", "damage @s 1 minecraft:lightning_bolt", "damage @s 1 by " + z, "info " + z,
                "superpower add grave.htaliens:arburian_pelarota", "damage @s 1 by " + back, "info");
        // z hit Dev while to_kustar was held and burns for 140 ticks; the next test shows the same
        // hit before to_kustar sets no fire.
        assertTrue(out.contains("on fire: 140 ticks"), out);
        assertTrue(out.contains("tags: [grave.prypia.unlocked, grave.toku.cosmic_dancer]"), out);
        assertTrue(out.contains("Dev not hurt (health 18.0/20.0)"), out);
    }

    @Test
    void hurtRulesNeedTheirPowersScoreAmountTypeAndAbility() {
        String z = summon("minecraft:zombie", "0 64 3");
        // Each rule is tried with one condition missing: 17 instead of 18, suit score -1, z's hit
        // before to_kustar, lightning before the cosmic storm power, and a plain hit once both are
        // held.
        String out = run("superpower add " + PRYPIA, "property grave_omni_timer 0", "tick", "damage @s 17", HEAL, "tick 5", "scoreboard grave.prypia.suit -1",
                "damage @s 18", HEAL, "tick 5", "damage @s 1 by " + z, "info " + z, "superpower add grave.htaliens:to_kustar",
                "damage @s 1 minecraft:lightning_bolt", "superpower add grave.ht:events/cosmic_storm_player", "damage @s 1", "info");
        assertFalse(out.contains("on fire"), out);
        assertTrue(out.contains("tags: []"), out);
        // a hit banked under the suspicious effect earns nothing; released as one hit of 18 it does
        out = run("scoreboard grave.prypia.suit 0", HEAL, "tick 5", "effect graveht:suspicious_effect 5", "damage @s 10", "damage @s 8", "info");
        assertTrue(out.contains("tags: []"), out);
        assertTrue(run("tick 5", "info").contains("tags: [grave.prypia.unlocked]"));
    }

    @Test
    void pelarotaBlocksHitsFromBehindItsFacing() {
        String[] z = {summon("minecraft:zombie", "0 64 3"), summon("minecraft:zombie", "0 64 -3"), summon("minecraft:zombie", "3 64 0"),
                summon("minecraft:zombie", "-3 64 0")};
        run("superpower add grave.htaliens:arburian_pelarota");
        // attackers at +z, -z, +x, -x; B = blocked
        String[][] cases = {{"0", "-B--"}, {"-45", "-B--"}, {"180", "B---"}, {"135", "B---"}, {"90", "--B-"}, {"45", "--B-"}, {"-90", "---B"},
                {"-135", "---B"}};
        for (String[] c : cases) {
            StringBuilder got = new StringBuilder();
            run("face " + c[0]);
            // Half-point hits keep the total small: 8 yaws × 3 open sides × 0.5 = 12 damage, so
            // Dev survives until the heal below.
            for (String e : z) got.append(run("damage @s 0.5 by " + e).contains("not hurt") ? "B" : "-");
            assertEquals(c[1], got.toString(), "yaw " + c[0]);
        }
        // a zero hit from an open side is cancelled too; a hit with no attacker is never blocked
        String out = run("face 0", HEAL, "tick 5", "damage @s 0 by " + z[0], "damage @s 1");
        assertTrue(out.contains("Dev not hurt (health 20.0/20.0)") && out.contains("Dev hurt (health 19.0/20.0)"), out);
    }

    @Test
    void tickRulesMirrorPunchDamageAndReturnLava() {
        String out = run("attribute palladium:punch_damage 5", "tick", "property grave_attack_checker", "attribute palladium:punch_damage 0", "tick",
                "property grave_attack_checker");
        assertTrue(out.contains("grave_attack_checker=5.0") && out.contains("grave_attack_checker=0.0"), out);
        // The stone at 3 63 0 is lava or magma after 248 ticks and back to stone one tick later.
        out = run("setblock 3 63 0 minecraft:stone", "superpower add t4:lava", "ability t4:lava lava 1", "tick 248", "blocks 3 63 0");
        assertTrue(out.matches("(?s).*3 63 0 Block\\{minecraft:(lava|magma_block)}.*"), out);
        assertTrue(run("tick", "blocks 3 63 0").contains("3 63 0 Block{minecraft:stone}"));
    }

    @Test
    void lavaSparesCentreFarAndListedBlocksAndResetsOnLogoutClearsOnUnload() {
        // Stone at 0 63 0 and at 9 63 0 stays stone, obsidian at 0 63 5 stays, and 0 64 -4 turns.
        // Logout restores it, giving the third stone match.
        String out = run("setblock 0 63 0 minecraft:stone", "setblock 9 63 0 minecraft:stone", "setblock 0 63 5 minecraft:obsidian",
                "setblock 0 64 -4 minecraft:stone", "superpower add t4:lava", "ability t4:lava lava 1", "blocks 0 63 0", "blocks 9 63 0", "blocks 0 63 5",
                "blocks 0 64 -4", "logout", "blocks 0 64 -4");
        assertEquals(3, count(out, "Block{minecraft:stone}\n"), out);
        assertTrue(out.contains("0 63 5 Block{minecraft:obsidian}"), out);
        assertTrue(out.matches("(?s).*0 64 -4 Block\\{minecraft:(lava|magma_block)}.*0 64 -4 Block\\{minecraft:stone}.*"), out);
        // After unload, 300 ticks and a logout, the block is still converted.
        out = run("ability t4:lava lava 1", "unload", "tick 300", "logout", "blocks 0 64 -4");
        assertTrue(out.matches("(?s).*0 64 -4 Block\\{minecraft:(lava|magma_block)}.*"), out);
    }

    /**
     * Setup output is discarded; only the xp read after Dev's 1000-damage kill of a mob at 0 64 3
     * is returned.
     */
    static String kill(String type, String... setup) {
        run(setup);
        return run("property gravealienxp_1 0", "damage " + summon(type, "0 64 3") + " 1000 by @s", "property gravealienxp_1");
    }

    @Test
    void killsWhileTransformedLevelTheAlien() {
        String out = kill("minecraft:zombie", "property gravecurrentalien 1", "property gravealienlevel_1 1", "property gravealienskillpoint_1 0",
                "property grave_proto_mastery 0");
        assertTrue(out.contains("actionbar Dev: 11 Xp Gained!") && out.contains("gravealienxp_1=11"), out);
        // 415 + 11 = 426 reaches level 2 with 6 left, so 420 was spent. One skill point is added
        // and proto mastery reads 4800.
        out = run("property gravealienxp_1 415", "damage " + summon("minecraft:zombie", "0 64 3") + " 100 by @s", "property gravealienxp_1",
                "property gravealienlevel_1", "property gravealienskillpoint_1", "property grave_proto_mastery");
        assertTrue(out.contains("[GraveHT] INFO Dev has Levelled up their pyronite to Level: 2"), out);
        for (String v : "xp_1=6 level_1=2 skillpoint_1=1".split(" ")) assertTrue(out.contains("gravealien" + v + "\n"), out);
        assertTrue(out.contains("grave_proto_mastery=4800"), out);
        // At level 9, 735 + 11 reaches level 10 with xp 0 rather than a leftover. The hit on Dev
        // then plays the nether_ore sound in range 32.
        out = run("property gravealienlevel_1 9", "property gravealienxp_1 735", "damage " + summon("minecraft:zombie", "0 64 3") + " 100 by @s",
                "property gravealienxp_1", "property gravealienlevel_1", "damage @s 1");
        assertTrue(out.contains("gravealienxp_1=0\n") && out.contains("gravealienlevel_1=10\n"), out);
        assertTrue(out.contains("sound minecraft:block.nether_ore.hit at 0.0 64.0 0.0 (range 32, PLAYERS)"), out);
    }

    @Test
    void xpByMobKindAndNoneInVariantsAtMaxOrUntransformed() {
        String[] t1 = {"property gravecurrentalien 1", "property gravealienlevel_1 1"};
        // gravecurrentalien 1 stays set for the later kill calls in this test.
        assertTrue(kill("minecraft:iron_golem", t1).contains("gravealienxp_1=28"));
        assertTrue(kill("minecraft:enderman", t1).contains("gravealienxp_1=13"));
        assertTrue(kill("minecraft:llama", t1).contains("gravealienxp_1=0"));
        for (String v : "enhanced omnikix ultimate prismatic".split(" ")) {
            assertTrue(kill("minecraft:zombie", "tag add grave.omni." + v).contains("gravealienxp_1=0"), v);
            // Removing the tag keeps each variant checked alone.
            run("tag remove grave.omni." + v);
        }
        assertTrue(kill("minecraft:zombie", "property gravealienlevel_1 10").contains("gravealienxp_1=0"));
        // A kill with no attacker gives no xp, even at level 1.
        assertTrue(run("property gravealienlevel_1 1", "kill " + summon("minecraft:zombie", "0 64 3"), "property gravealienxp_1").contains("gravealienxp_1=0"));
        String out = kill("minecraft:zombie", "property gravecurrentalien 0") + run("damage @s 1");
        assertTrue(out.contains("gravealienxp_1=0") && !out.contains("range 32"), out);
    }

    /**
     * Resets the score and hits Dev for 0 up to hits times, returning true at the first hit that
     * sets grave.omniscanned to 48. A scan that may not happen on any single hit is looked for
     * across many hits.
     */
    static boolean scanned(String attacker, int hits) {
        run("scoreboard grave.omniscanned 0");
        for (int i = 0; i < hits; i++) {
            if (run("damage @s 0 by " + attacker, "scoreboard grave.omniscanned").contains("grave.omniscanned=48")) return true;
        }
        return false;
    }

    @Test
    void hitByAnUnlistedAlienMayScanIt() {
        run("property grave_omnitrix_user true", "tag add grave.omni.has", "superpower add t4:scan", "tick");
        assertTrue(scanned(summon("graveht:prypiatosian_b", "0 64 3"), 80));
    }

    @Test
    void noScanForListedAliensNonAliensCancelledHitsOrWithoutTheAbility() {
        String p = summon("graveht:prypiatosian_b", "0 64 3"), z = summon("minecraft:zombie", "0 64 3");
        String[] omni = {"property grave_omnitrix_user true", "tag add grave.omni.has", "superpower add t4:scan", "tick"};
        // Each case adds one reason to skip. These are 48 in either playlist, the grave.omni.user
        // tag, no scan power, the property off while grave.omni.has remains, or hits cancelled by
        // the suspicious effect.
        String[][] cases = {{"property graveplaylist_1 [1,48,0,0,0,0,0,0,0,0]"}, {"property graveplaylist_inactive [48]"}, {"tag add grave.omni.user"},
                {"superpower remove t4:scan", "tick"}, {"property grave_omnitrix_user false"}, {"effect graveht:suspicious_effect 10"}};
        for (String[] c : cases) {
            reset();
            run(omni);
            run(c);
            assertFalse(scanned(p, 40), c[0]);
            // Lets the last case's 10-tick effect run out before the zombie check.
            run("tick 10");
        }
        reset();
        run(omni);
        assertFalse(scanned(z, 40));
    }
}
