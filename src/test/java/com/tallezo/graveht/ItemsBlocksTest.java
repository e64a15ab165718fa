/*
 * Checks the registered items and creative tabs, the Galvan workbench crafting, the plumber
 * tablet, the containment suit, JEI recipe listing and transformation stats. Each test scripts
 * GameServer.run and looks for expected lines with has. In the workbench tests, one opened block
 * takes several run calls until close, with slot 0 holding the output and slots 1, 2, 3 and 10 the
 * inputs.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ItemsBlocksTest {
    /**
     * On failure, the message shows the missing part followed by the whole output.
     */
    static void has(String out, String... parts) {
        for (String p : parts) assertTrue(out.contains(p), p + " in\n" + out);
    }

    @Test
    void itemsAndCreativeTabs() {
        // Each item line gives stack size and rarity, plus foil for one item. Each tab lists its
        // contents in order, and the tokens tab is empty.
        has(GameServer.run("items graveht"), "item graveht:vial_of_sculk: stack 16, common\n", "item graveht:prototype_omnitrix: stack 1, rare\n",
                "item graveht:reactive_core: stack 1, uncommon, foil\n", "item graveht:plumber_tablet: stack 1, common\n",
                "item graveht:splixson_spawn_egg: stack 64, common\n", "item graveht:galvan_workbench: stack 64, common\n",
                "tab graveht:tokens \"Hero Time Tokens\" icon graveht:vial_of_sculk: []\n",
                "tab graveht:watches \"Hero Time Watches\" icon graveht:prototype_omnitrix: [graveht:prototype_omnitrix, "
                        + "graveht:prototype_omnitrix_core, graveht:recalibrated_omnitrix, graveht:recalibrated_omnitrix_core, "
                        + "graveht:ultimate_omnitrix, graveht:ultimate_omnitrix_core, graveht:completed_omnitrix]\n",
                "tab graveht:herotime \"Hero Time\" icon graveht:plumber_tablet: [graveht:reactive_core, graveht:containment_suit, "
                        + "graveht:energy_overflow_upgrade_chip, graveht:plumber_tablet_upgrade_chip, "
                        + "graveht:plumber_tablet, graveht:galvan_workbench, graveht:vial_of_sculk]\n",
                "tab minecraft:functional_blocks: [graveht:containment_suit]\n",
                "tab minecraft:spawn_eggs: [graveht:splixson_spawn_egg, graveht:sonarosian_spawn_egg, graveht:prypiatosian_b_spawn_egg]\n",
                "tab palladium:technology: [graveht:energy_overflow_upgrade_chip, graveht:plumber_tablet_upgrade_chip]\n",
                "tab minecraft:ingredients: [graveht:reactive_core]\n");
    }

    @Test
    void workbenchCraftsByRecipe() {
        // After 39 ticks, the progress arrow is drawn; after 77, slot 0 is still empty. The 78th
        // tick makes 2 vials, taking one of each input: slime 2 to 1, clock 3 to 2, and the stone
        // leaves its slot empty.
        String out = GameServer.run("setblock 10 64 0 graveht:galvan_workbench", "use 10 64 0", "slot 1 graveht:primal_stone",
                "slot 2 minecraft:slime_ball 2", "slot 10 minecraft:clock 3", "tick 39", "render", "tick 38", "slot 0", "tick", "slot 0", "slot 1", "slot 2",
                "slot 10", "close");
        has(out, "(block entity GalvanWorkbenchBlockEntity)", "screen opened: GalvanWorkbenchScreen \"Galvan Workbench\"",
                "blit grave.ht:textures/gui/container/galvan_workbench/galvan_workbench_gui.png at 424,187 size 8x13 from 176,0",
                "slot 0: empty\n\nticked 1", "slot 0: 2 graveht:vial_of_sculk\n", "slot 1: empty\n", "slot 2: 1 minecraft:slime_ball\n",
                "slot 10: 2 minecraft:clock\n", "closed menu GalvanWorkbenchMenu");
    }

    @Test
    void workbenchRules() {
        GameServer.run("setblock 11 64 0 graveht:galvan_workbench", "use 11 64 0", "slot 1 graveht:primal_stone", "slot 2 minecraft:slime_ball",
                "slot 10 minecraft:ghast_tear");
        // an extra input matches no recipe; a full or other output slot blocks the craft
        for (String[] c : new String[][] {{"slot 3 minecraft:clock", "empty"}, {"slot 0 graveht:vial_of_sculk 15", "15 graveht:vial_of_sculk"},
                {"slot 0 minecraft:clock", "1 minecraft:clock"}}) {
            // Each case sets one blocker and runs 80 ticks, past the 78 a craft needs. The
            // blockers are an extra clock in slot 3, 15 vials in the output (15 + 2 exceeds the
            // stack of 16), or a clock there. Afterwards, slots 3 and 0 are cleared for the next
            // case.
            String out = GameServer.run(c[0], "tick 80", "render", "slot 0", "slot 1", "slot 3 empty", "slot 0 empty");
            assertFalse(out.contains("from 176,0"), out);
            has(out, "slot 0: " + c[1] + "\n", "slot 1: 1 graveht:primal_stone");
        }
        // a broken match restarts the progress; the output stacks on the same item
        String out = GameServer.run("slot 0 graveht:vial_of_sculk 14", "tick 40", "slot 2 empty", "tick", "render", "slot 2 minecraft:slime_ball",
                "tick 77", "slot 0", "tick", "slot 0", "close");
        assertFalse(out.contains("from 176,0"), out);
        has(out, "slot 0: 14 graveht:vial_of_sculk\n\nticked 1", "slot 0: 16 graveht:vial_of_sculk");
    }

    @Test
    void plumberTabletOpensAndResets() {
        // Using the tablet sets CustomModelData to 1 on the held stack, and closing its screen
        // sets it back to 0.
        has(GameServer.run("give graveht:plumber_tablet", "use"), "used 1 graveht:plumber_tablet {CustomModelData:1}: SUCCESS",
                "screen opened: PlumberTabletScreen");
        has(GameServer.run("render", "close", "info"), "screen PlumberTabletScreen", "closed screen PlumberTabletScreen",
                "main hand: 1 graveht:plumber_tablet {CustomModelData:0}");
    }

    @Test
    void containmentSuitAnimates() {
        // Rendering the placed suit plays the removal animation, then the looping suit animation
        // on base_controller.
        has(GameServer.run("setblock 12 64 0 graveht:containment_suit", "render"), "(block entity ContainmentSuitBlockEntity)",
                "[geo ContainmentSuitBlockEntity 12, 64, 0] base_controller: animation.nrg.suit_removal, loop animation.nrg.suit_loop");
    }

    @Test
    void jeiShowsWorkbenchRecipes() {
        String out = GameServer.run("jei");
        // An INPUT with no item marks an unused slot, and clock|ghast_tear lists alternatives for
        // one slot.
        has(out, "plugin graveht:jei_plugin\ncategory graveht:galvan_workbench \"Galvan Workbench\" background "
                + "graveht:textures/gui/container/galvan_workbench/galvan_workbench_gui.png 0,0 176x85 icon graveht:galvan_workbench",
                "INPUT 30,17 graveht:primal_stone\n    INPUT 30,35 \n", "INPUT 48,17 minecraft:slime_ball\n",
                "INPUT 152,17 minecraft:clock|minecraft:ghast_tear\n    OUTPUT 124,35 2x graveht:vial_of_sculk\n",
                "INPUT 48,17 minecraft:clock\n", "INPUT 152,17 \n    OUTPUT 124,35 minecraft:ghast_tear\n",
                "click area GalvanWorkbenchScreen 60,30 20x30 -> graveht:galvan_workbench");
        // Counts INPUT entries across every listed workbench recipe.
        assertEquals(20, out.split("INPUT ").length - 1);
    }

    @Test
    void statsCountedWithFormatters() {
        // tick 1: transformed time and an ultimate; tick 2: ultimate time; then 3 ticks of omnikix time
        String out = GameServer.run("property gravecurrentalien 31", "superpower add t6:stats", "tick 2", "tag remove grave.omni.ultimate",
                "tag add grave.omni.omnikix", "property gravecurrentalien 0", "tick 3", "superpower remove t6:stats", "tag remove grave.omni.omnikix", "info");
        // At 20 ticks per second, one tick each of transformed and ultimate time shows as 0.05 s,
        // and three ticks of omnikix time as 0.15 s.
        has(out, "stats: {graveht:times_successfully_transformed=0, graveht:time_transformed=0.05 s, graveht:times_successfully_gone_ultimate=2, "
                + "graveht:time_as_ultimate_form=0.05 s, graveht:times_successfully_decoupled=0, graveht:times_successfully_used_omnikix=0, "
                + "graveht:time_with_omnikix_enabled=0.15 s, graveht:times_mistransformed=0}");
    }
}
