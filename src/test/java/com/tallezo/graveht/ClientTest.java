/*
 * Client checks driven through the scripted game server: render prints one frame's draw calls
 * (blits, text, colours, pose pushes and pops, particles, animations and screens), and tests
 * assert substrings or counts in that text. reset puts the player back in a neutral state before
 * each test. has and hasNot assert that every part is present or absent and print the full output
 * on failure; summon returns the #id of the new entity.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

// HUD, overlays, animations, particles, renderers and screens checked through `render`; t7 powers gate their abilities on grave_omni_timer windows (-11 ... -23)
class ClientTest {
    /**
     * H prefixes alien power ids. TIMER is a command prefix that is completed with a value, as in
     * TIMER + -11.
     */
    static final String H = "grave.htaliens:", TIMER = "property grave_omni_timer ";

    static String run(String... c) {
        return GameServer.run(c);
    }

    static void has(String out, String... parts) {
        // Each part is checked separately, so the failure message names the missing part.
        for (String p : parts) assertTrue(out.contains(p), p + " in\n" + out);
    }

    static void hasNot(String out, String... parts) {
        for (String p : parts) assertFalse(out.contains(p), p + " in\n" + out);
    }

    static int count(String out, String part) {
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    static void reset() {
        // Closes any screen, clears the current alien and timer, and sets the proto watch type
        // with no master control. It also gives a clock, the same step later tests use to end
        // tablet-dependent output, then ticks once.
        run("close", "property gravecurrentalien 0", TIMER + 0, "property grave_omnitrix_type \"proto\"", "property grave_mastercontrol false",
                "give minecraft:clock", "tick");
    }

    static String summon(String type) {
        // Summons at 4 64 4 and takes the #n id from the output; the test stops here if none was
        // printed.
        Matcher m = Pattern.compile("summoned (#\\d+)").matcher(run("summon " + type + " 4 64 4"));
        assertTrue(m.find());
        return m.group(1);
    }

    @Test
    void levelHudAndXpRing() {
        reset();
        // Colour 2 tints the ring: 7c e7 32 is 124, 231, 50, and 124 / 255 = 0.4862745 is the red
        // value. The 10 filled rows are drawn from y 314 + (24 - 10) = 328 and from texture row
        // 14. The level text is drawn twice, in black one pixel right and then in white.
        String out = run("property graveomnicolour2 \"7ce732\"", "property gravealienxp_1 210", "property gravealienlevel_1 3",
                "property gravecurrentalien 1", "render");
        // threshold 380 / (10 / 10) + 3 * 40 = 500: 210 xp fills round(10.08) = 10 of 24 rows
        has(out, "blit grave.ht:textures/gui/ability_bars/level.png at 830,314 size 24x24 from 0,0 of 32x32",
                "blit grave.ht:textures/item/token/alien_1.png at 832,316 size 20x20", "text \"3\" centred at 843,323 colour #000000",
                "text \"3\" centred at 842,323 colour #FFFFFF", "setColor 0.4862745 0.90588236 0.19607843 1.0",
                "blit grave.ht:textures/gui/ability_bars/level_bar.png at 830,328 size 24x10 from 0,14 of 32x32");
        // the ring's tint is set back for what is drawn after it
        has(out.substring(out.indexOf("level_bar.png")), "setColor 1.0 1.0 1.0 1.0");
    }

    @Test
    void levelHudRules() {
        // A full ring is 990 / 990 * 24 = 24 rows, so the bar starts at y 314 and texture row 0.
        reset();
        // t1alien (1101) has max level 4: threshold 380 / 0.4 + 40 = 990, full ring
        has(run("property gravealienxp_1101 990", "property gravealienlevel_1101 1", "property gravecurrentalien 1101", "render"),
                "level_bar.png at 830,314 size 24x24 from 0,0", "text \"1\" centred at 842,323");
        // Each of these four tags hides both the level badge and the ring; the tag is removed in
        // the same run.
        for (String tag : new String[] {"grave.omni.enhanced", "grave.omni.omnikix", "grave.omni.ultimate", "grave.omni.prismatic"}) {
            hasNot(run("tag add " + tag, "render", "tag remove " + tag), "level.png", "level_bar.png");
        }
        // Galvan (5) has max level 1; no alien at 0
        hasNot(run("property gravecurrentalien 5", "render", "property gravecurrentalien 0", "render"), "level.png", "level_bar.png");
    }

    @Test
    void energyBarIcons() {
        reset();
        // The pyro flame and cit speed icons share x 820, and the cit store icon sits 9 px left at
        // 811.
        String out = run("superpower add " + H + "pyronite", "superpower add " + H + "citrakayah", "render");
        has(out, "bar_icons/pyro_flame.png at 820,442 size 12x12", "bar_icons/cit_speed.png at 820,442 size 12x12",
                "bar_icons/cit_store.png at 811,442 size 12x12");
        // The only render here comes after powers pyronite and before either power is removed, and
        // that frame has no bar icons.
        hasNot(run("powers " + H + "pyronite", "render", "close", "superpower remove " + H + "pyronite", "superpower remove " + H + "citrakayah"),
                "bar_icons");
    }

    @Test
    void omnitrixPowerOverlay() {
        reset();
        // Chip slots stack 24 px apart: upgrade 1 at y 145, slot 2 at 169 with chip 0 since it has
        // no score, and upgrade 5 at 145 + 4 * 24 = 241 with the 10k chip, which age 2 shows and
        // age 1 hides.
        String out = run("property grave_proto_mastery 396000", "scoreboard grave.omni.upgrade.1 2", "scoreboard grave.omni.age 2",
                "scoreboard grave.omni.upgrade.5 4", "powers grave.ht:proto_omnitrix", "render");
        has(out, "blit grave.ht:textures/gui/omnitrix_gui.png at 301,142 size 251x195", "omnitrix_gui.png at 309,150 size 118x4 from 0,203",
                "omnitrix_gui.png at 557,142 size 22x22 from 0,234", "upgrade_chip_2.png at 560,145 size 16x16",
                "omnitrix_gui.png at 557,166 size 22x22", "upgrade_chip_0.png at 560,169", "10k_upgrade_chip_4.png at 560,241");
        // Every pose push is matched by a pop, so the overlay leaves the pose stack balanced.
        assertEquals(count(out, "pose push"), count(out, "pose pop"), out);
        hasNot(run("scoreboard grave.omni.age 1", "render"), "10k_upgrade");
        // timer readout: tablet carried, tablet_checker on, no master control
        out = run("property grave_omnitrix_type \"t7w\"", "superpower add grave.ht:t7w_user", TIMER + 130, "tick", "give graveht:plumber_tablet",
                "use", "close", "powers grave.ht:t7w_user", "render");
        // 130 timer ticks read as 6s, whole seconds at 20 ticks each. The text is drawn black one
        // pixel off, then white.
        has(out, "text \"Timer: 6s\" centred at 428,336 colour #000000", "text \"Timer: 6s\" centred at 427,337 colour #FFFFFF");
        // The t7w timer view draws neither the mastery bar nor any chip.
        hasNot(out, "from 0,203", "upgrade_chip");
        // Master control hides the timer, and so does holding a clock instead of the tablet.
        hasNot(run("property grave_mastercontrol true", "render", "property grave_mastercontrol false", "give minecraft:clock", "render"), "Timer:");
        // In this state, with the t7w type and a clock held, the proto_omnitrix page draws no
        // omnitrix gui.
        hasNot(run("powers grave.ht:proto_omnitrix", "render", "superpower remove grave.ht:t7w_user"), "omnitrix_gui");
    }

    @Test
    void plumberTabletOverlay() {
        reset();
        run("property grave_omnitrix_type \"t7w\"", "superpower add grave.ht:t7w_user", "attribute minecraft:generic.armor 4", "tick",
                "give graveht:plumber_tablet", "use", "close", "property gravecurrentalien 1", "property grave_attack_checker 7.5");
        // The readouts are health 20, armour 4 and the attack value 7.5 shown as 8, in rows 25 px
        // apart at y 210, 235 and 260.
        String out = run("powers " + H + "pyronite", "render");
        has(out, "blit grave.ht:textures/gui/plumber_extention.png at 221,142 size 411x195 from 0,0 of 416x416",
                "text \"20\" centred at 268,209 colour #000000", "text \"20\" centred at 267,210 colour #FFFFFF",
                "text \"4\" centred at 267,235 colour #FFFFFF", "text \"8\" centred at 267,260 colour #FFFFFF", "entity Dev at 590,275 scale 40");
        // Pushes and pops balance here too.
        assertEquals(count(out, "pose push"), count(out, "pose pop"), out);
        // Neither the vulpimancer page nor the pyronite page with a clock in hand draws the
        // overlay.
        hasNot(run("powers " + H + "vulpimancer", "render", "powers " + H + "pyronite", "give minecraft:clock", "render",
                "attribute minecraft:generic.armor 0", "superpower remove grave.ht:t7w_user"), "plumber_extention");
    }

    @Test
    void playerAnimations() {
        reset();
        run("superpower add " + H + "arburian_pelarota", "superpower add grave.ht:completed_omnitrix", "superpower add " + H + "necrofriggian",
                "superpower add " + H + "prypiatosian_b", "scoreboard grave.necro.wings 5", "scoreboard grave.prypia.suit -1",
                "property grave_arburian_roll 45", "give graveht:plumber_tablet");
        // Each timer window is set and ticked before its own render.
        String out = run(TIMER + -11, "tick", "render", TIMER + -12, "tick", "render", TIMER + -13, "tick", "render");
        // The roll of 45 becomes CHEST xRot 0.785, which is 45 * π / 180. The other angles are
        // radians as well: -1.571 is -90°, -0.873 is -50° and 2.094 is 120°.
        has(out, "[animation graveht:htarburian_pelarota_roll] CHEST xRot=0.785\n",
                "[animation graveht:htarburian_pelarota_roll] HEAD z=-1 xRot=0 yRot=0 zRot=0; BODY y=4 z=15 xRot=-1.571; RIGHT_ARM z=-1.5 zRot=1.571",
                "[animation graveht:htomnitrix_pose] RIGHT_ARM xRot=-1.396 zRot=-0.175 yRot=-0.698; LEFT_ARM xRot=-2.094 zRot=-2.094 yRot=0.524",
                "[animation graveht:htplumber_tab] RIGHT_ARM xRot=-0.873 yRot=0 zRot=0; LEFT_ARM xRot=-0.873",
                "[animation graveht:htnecrofriggian] RIGHT_ARM xRot=0 zRot=0 yRot=0", "[animation graveht:htprypiatosian_b] BODY y=");
        // Timer 0, wings 4, suit 0 and a clock in hand together leave no animation at all.
        out = run(TIMER + 0, "tick", "scoreboard grave.necro.wings 4", "scoreboard grave.prypia.suit 0", "give minecraft:clock", "render");
        hasNot(out, "[animation");
        run("superpower remove " + H + "arburian_pelarota", "superpower remove grave.ht:completed_omnitrix", "superpower remove " + H + "necrofriggian",
                "superpower remove " + H + "prypiatosian_b");
    }

    @Test
    void particles() {
        reset();
        run("property graveomnicolour2 \"123456\"", "property graveomnicolour4 \"abcdef\"", "superpower add t7:fx", "property graverandomizer -1",
                "property graveomnicycle 1", "property graveplaylist_1 [1,0,0,0,0,0,0,0,0,0]", "render");
        // transform (its enabled client tick): 4 rounds of 10 main particles and 1 smoke, HEX2 to HEX4
        String out = run("ability t7:fx tf 1", "render");
        // 40 is 4 rounds of 10 main particles.
        assertEquals(40, count(out, "particle graveht:transformation at"), out);
        assertEquals(4, count(out, "particle lodestone:smoke at"), out);
        // 44 = 40 + 4: both the main particles and the smoke use the HEX2 to HEX4 colours.
        assertEquals(44, count(out, "colour #123456->#abcdef"), out);
        // detransform: red bursts of 12 rounds from its client firstTick and tick
        out = run("ability t7:fx dt 1", "render");
        // 264 red particles are 12 rounds of 22.
        assertEquals(264, count(out, "colour #ff3b3b->#df1d60"), out);
        // Timer -21 for one tick yields the same 44 transform particles as the tf ability.
        assertEquals(44, count(run(TIMER + -21, "tick", TIMER + 0, "tick", "render"), "colour #123456->#abcdef"));
        run("superpower remove t7:fx");
        // Prypiatosian B's aura on the client: 4 a tick, 8 once freed (ghast tear)
        String p = summon("graveht:prypiatosian_b");
        // Two ticks at 4 a tick give 8.
        assertEquals(8, count(run("tick 2", "render"), "colour #ffd61a->#ff5e26"));
        // A single tick after the ghast tear frees it gives 8 on its own.
        assertEquals(8, count(run("give minecraft:ghast_tear", "interact " + p, "tick", "render", "kill " + p), "colour #ffd61a->#ff5e26"));
    }

    @Test
    void renderersAndGeckoAnimations() {
        reset();
        String p = summon("graveht:prypiatosian_b"), s = summon("graveht:splixson_clone");
        // Timer -23 for one tick is the window used here. The containment suit's block assets
        // resolve under graveht, while the entities' resolve under grave.ht. The sonarosian clone
        // is matched without an #id because it was not made by summon.
        String out = run("superpower add t7:fx", TIMER + -23, "tick", TIMER + 0, "tick", "setblock 21 64 0 graveht:containment_suit", "render");
        has(out, "[geo " + p + " graveht:prypiatosian_b] walk_idle: loop misc.idle; attack: stopped; model grave.ht:geo/entity/prypiatosian_b.geo.json, "
                        + "texture grave.ht:textures/entity/prypiatosian_b.png",
                "[geo " + s + " graveht:splixson_clone] walk_idle: loop misc.idle; attack: stopped; Sitting: stopped; model grave.ht:geo/entity/splixson.geo.json",
                "[geo graveht:sonarosian_clone] walk_idle: loop misc.idle; attack: stopped; Sitting: stopped; model grave.ht:geo/entity/sonarosian.geo.json",
                "[geo ContainmentSuitBlockEntity 21, 64, 0] base_controller: animation.nrg.suit_removal, loop animation.nrg.suit_loop; "
                        + "model graveht:geo/block/containment_suit.geo.json, texture graveht:textures/block/containment_suit.png, "
                        + "animations graveht:animations/block/containment_suit.animation.json");
        // the tamed clone sits on its owner's interact and stands again
        has(run("interact @e[type=graveht:sonarosian_clone]", "render"), "Sitting: loop misc.sit; model grave.ht:geo/entity/sonarosian.geo.json");
        // A second interact makes the clone stand, so misc.sit is gone.
        hasNot(run("interact @e[type=graveht:sonarosian_clone]", "render", "kill " + p, "superpower remove t7:fx"), "misc.sit");
    }

    @Test
    void clientTickSmoothCamera() {
        reset();
        run("superpower add " + H + "arburian_pelarota");
        // Within window -14, speed 80 turns the smooth camera on and 79 turns it off, so the
        // switch lies between them. Leaving the window with timer 0 turns it off.
        has(run("scoreboard grave.arburian.speed 80", TIMER + -14, "tick", "render"), "smooth camera on");
        has(run("scoreboard grave.arburian.speed 79", "tick", "render"), "smooth camera off");
        has(run("scoreboard grave.arburian.speed 120", "tick", "render"), "smooth camera on");
        has(run(TIMER + 0, "tick", "render", "superpower remove " + H + "arburian_pelarota"), "smooth camera off");
    }

    @Test
    void workbenchAndTabletScreens() {
        reset();
        String bg = "blit grave.ht:textures/gui/container/galvan_workbench/galvan_workbench_gui.png at ";
        // The background is centred on an 854 by 480 screen: (854 - 176) / 2 = 339 and (480 - 166)
        // / 2 = 157.
        String out = run("setblock 20 64 0 graveht:galvan_workbench", "use 20 64 0", "render");
        has(out, "screen opened: GalvanWorkbenchScreen", bg + "339,157 size 176x166 from 0,0");
        // The arrow's texture region starts at 176,0, and none of it is drawn before any progress.
        hasNot(out, "from 176,0");
        // t6:short recipe; 10 of 78 ticks: 10 * 26 / 78 = 3 px of arrow
        has(run("slot 1 graveht:primal_stone", "slot 2 minecraft:clock", "tick 10", "render", "close"), bg + "424,187 size 8x3 from 176,0");
        // The tablet base is centred the same way: (854 - 194) / 2 = 330, and (480 - 129) / 2 =
        // 175.5, which is drawn at 175.
        has(run("give graveht:plumber_tablet", "use", "render", "close"), "screen opened: PlumberTabletScreen",
                "blit grave.ht:textures/gui/container/tablet/base.png at 330,175 size 194x129 from 0,0 of 256x256");
    }
}
