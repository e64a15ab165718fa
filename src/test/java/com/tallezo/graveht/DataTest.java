/*
 * Checks what the mod loaded at start-up: alien and anti-alien JSON from the test addon packs, the
 * properties of players, clones and the prypiatosian, the common config entry and the supporter
 * list. bootKeepingTheLog runs the server with no commands before any test, with System.out
 * captured into boot, so tests can search the loading log. validJson counts the pack files
 * expected to load, so the logged totals follow the test resources rather than a fixed number.
 */
package com.tallezo.graveht;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tallezo.graveht.alien_database.AlienRecord.AlienCatagory;
import com.tallezo.graveht.alien_database.AntiAlienRecord.GraveAntiAlien;
import com.tallezo.graveht.alien_database.ReadCustomAntiAlien;
import com.tallezo.graveht.util.HTPProperties;
import com.tallezo.graveht.util.SupporterHandler;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.threetag.palladium.util.property.PalladiumProperty;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DataTest {
    /**
     * Text printed to System.out during the run in bootKeepingTheLog, set once for all tests.
     */
    static String boot;

    @BeforeAll
    static void bootKeepingTheLog() {
        // The previous stream is kept and restored in finally, so output goes back to the console
        // even if the run throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            GameServer.run();
        } finally {
            System.setOut(out);
        }
        boot = buf.toString();
    }

    // files of every test pack in that folder with an id above 100 (the ones that should load)
    static long validJson(String folder) throws Exception {
        // Files.walk holds directories open while streaming, so try-with-resources closes it.
        try (Stream<Path> files = Files.walk(Path.of("src/test/resources/addonpacks"))) {
            // A file counts when its parent folder has the given name and the first "id" in its
            // text is a number above 100; an unreadable file, one with no id or an id too large to
            // parse counts as not loading.
            return files.filter(p -> p.getParent().getFileName().toString().equals(folder)).filter(p -> {
                try {
                    Matcher m = Pattern.compile("\"id\"\\s*:\\s*(\\d+)").matcher(Files.readString(p));
                    return m.find() && Integer.parseInt(m.group(1)) > 100;
                } catch (Exception e) {
                    return false;
                }
            }).count();
        }
    }

    @Test
    void alienJsonLoadsBesideTheBuiltInsAndABadIdIsSkipped() throws Exception {
        // Each bad file is logged as an error naming the alien and the exception, while the other
        // files still load.
        assertTrue(boot.contains("[AddonPacks] ERROR Parsing error loading aliens t1:t1bad: com.google.gson.JsonParseException: Unknown id '100', must be an Integer above 100"), boot);
        assertTrue(boot.contains("[AddonPacks] ERROR Parsing error loading aliens t1:t1bad2: java.lang.IllegalArgumentException: Non [a-z0-9_.-] character in location: minecraft:Bad Sound"), boot);
        // a root that is no object is skipped the same way; t1dup shares t1two's id, and t1two (put last) is kept
        assertTrue(boot.contains("[AddonPacks] ERROR Parsing error loading aliens t1:t1list: java.lang.IllegalStateException: Not a JSON Object: [\"t1list\"]"), boot);
        // 41 built-ins, the JSON aliens with an id above 100 but t1bad2 (its hurt_sound is no resource location) and t1dup
        assertTrue(boot.contains("[AddonPacks] INFO Loaded " + (41 + validJson("alien_database") - 2) + " Aliens"), boot);
        String info = GameServer.run("info");
        assertTrue(info.contains(" gravealienname_1101=\"T One\" ") && info.contains(" gravealienname_1102=\"t1two\" "), info);
        // Loaded aliens, built-in 89 among them, get name properties, while the refused id 100 and
        // id 1103 get none.
        assertTrue(info.contains(" gravealienname_89=\"Infurnus\" ") && !info.contains("_100=") && !info.contains("_1103="), info);
    }

    @Test
    void antiAlienJsonLoadsWithItsOwnFlags() throws Exception {
        // t1a shares t1anti's id; t1anti, put last, is kept
        assertTrue(boot.contains("[AddonPacks] INFO Loaded " + validJson("antitrix_database") + " Anti Aliens"), boot);
        // The record stored under the key built from id 1101 must equal one made from t1anti's
        // expected values.
        assertEquals(new GraveAntiAlien("t1anti", 1101, true, false, true, 3, AlienCatagory.god),
                ReadCustomAntiAlien.INSTANCE.get(new ResourceLocation("graveht", "anti_alien_1101")));
        // Built-in ids resolve to names through the same instance: id 1 gives pyronite.
        assertEquals("pyronite", ReadCustomAntiAlien.INSTANCE.getNameFromID(1));
    }

    @Test
    void playersClonesAndPrypiatosianGetTheirProperties() throws Exception {
        String info = GameServer.run("info");
        // Every public field of HTPProperties holding a PalladiumProperty must appear in the
        // player's info as its key followed by =.
        for (Field f : HTPProperties.class.getFields()) {
            if (f.get(null) instanceof PalladiumProperty<?> p) assertTrue(info.contains(" " + p.getKey() + "="), p.getKey());
        }
        for (String p : new String[]{"grave_arburian_roll=0.0", "gravealienxp_1101=0", "gravealienlevel_1101=1", "gravealienskillpoint_1101=0",
                "gravealienlevel_48=1", "gravealienname_5=\"Galvan\"", "gravecurrentalien=0", "grave_omni_timer=6000", "graveomnicolour4=\"2cba15\"",
                "graveplaylist_10=[0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0,0.0]", "graveplaylist_inactive=[]", "grave_omnitrix_type=\"proto\""}) {
            // The leading space keeps a key from matching as the tail of a longer key.
            assertTrue(info.contains(" " + p), p);
        }
        // Level properties exist only for some aliens, not for 5 or 1102, even though 5 has a name
        // property.
        assertFalse(info.contains("gravealienlevel_5=") || info.contains("gravealienlevel_1102="), info);
        String mobs = GameServer.run("summon graveht:splixson_clone", "summon graveht:sonarosian_clone", "summon graveht:prypiatosian_b",
                "info @e[type=graveht:splixson_clone]", "info @e[type=graveht:sonarosian_clone]", "info @e[type=graveht:prypiatosian_b]");
        String clone = "properties: gravecurrentalien=0 graveomnicolour1=\"b0f14f\" graveomnicolour2=\"7ce732\" graveomnicolour3=\"54dc29\" graveomnicolour4=\"2cba15\"\n";
        // split with limit -1 keeps trailing empty pieces, so pieces minus one is the exact number
        // of matching lines: one for each of the two clones.
        assertEquals(2, mobs.split(Pattern.quote(clone), -1).length - 1, mobs);
        // The prypiatosian's properties line holds only current alien 48.
        assertTrue(mobs.contains("properties: gravecurrentalien=48\n"), mobs);
    }

    @Test
    void commonConfigHoldsShowAccuratePlaylists() {
        // The first COMMON config registered must be the spec holding this value under its dotted
        // path, and the value defaults to false.
        ForgeConfigSpec spec = (ForgeConfigSpec) ModLoadingContext.get().getConfigs().get(ModConfig.Type.COMMON).get(0);
        assertSame(GraveHTConfig.Common.SHOW_ACCURATE_PLAYLISTS, spec.getValues().get("omnitrix.show_accurate_playlists"));
        assertFalse(GraveHTConfig.Common.SHOW_ACCURATE_PLAYLISTS.get());
    }

    @Test
    void supporterListMatchesOnlyListedUuids() {
        // One UUID matches the supporter list and the other does not.
        assertTrue(SupporterHandler.UUIDMatch("00000000-0000-4000-8000-000000000042"));
        assertFalse(SupporterHandler.UUIDMatch("00000000-0000-0000-0000-000000000001"));
    }
}
