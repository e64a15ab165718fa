/*
 * Holds the built-in alien and anti-alien tables as static lists written out in code, each built
 * from the record constructors in AlienRecord and AntiAlienRecord. Both lists are created when the
 * class is initialised, and init exists only to trigger that. In each list the first entry is a
 * placeholder named "null" with id 0 and category NULL, and real entries follow in ascending id
 * order. All built-in ids stay below 101, the floor AlienRecord.fromJSON enforces for JSON
 * entries.
 */
package com.tallezo.graveht.alien_database;

import static com.tallezo.graveht.alien_database.AlienRecord.AlienCatagory.*;
import static com.tallezo.graveht.alien_database.AlienRecord.AlienRarity.*;

import java.util.Arrays;
import java.util.List;

import com.tallezo.graveht.alien_database.AlienRecord.GraveAlien;
import com.tallezo.graveht.alien_database.AntiAlienRecord.GraveAntiAlien;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only static state, so every caller sees the same two lists. Because the fields are public
 * and not final, any code can replace a whole list by reassigning the field.
 */
public class Aliens
{
    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. Ids have gaps after 11, so a list index is not an id. For
     * example, index 12 holds loboan with id 13, so finding an entry by id means searching rather
     * than calling get(id). Every entry uses namespace grave.htaliens, and every entry except the
     * placeholder has can_transform true. Only pyronite and prypiatosian_b are UNCOMMON, and none
     * are RARE. max_level runs from 1 to 11, with to_kustar highest. The placeholder and many
     * entries use the same hurt sound that fromJSON uses as its alternate.
     */
    public static List<GraveAlien> GraveDatabase = Arrays.asList(new GraveAlien("null", "grave.htaliens", 0, false, false, false, false, false, 1, NULL, false, false, "null", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("pyronite", "grave.htaliens", 1, false, true, true, true, true, 10, elementalist, true, false, "Pyronite", new ResourceLocation("minecraft:block.nether_ore.hit"),UNCOMMON),
            new GraveAlien("vulpimancer", "grave.htaliens", 2, false, false, true, true, true, 8, heavy, false, false, "Vulpimancer", new ResourceLocation("minecraft:entity.wolf.hurt"), COMMON),
            new GraveAlien("petrosapien", "grave.htaliens", 3, false, false, true, true, true, 9, heavy, true, false, "Petrosapien", new ResourceLocation("minecraft:block.amethyst_block.hit"), COMMON),
            new GraveAlien("kineceleran", "grave.htaliens", 4, false, false, true, true, true, 9, speed, false, false, "Kineceleran", new ResourceLocation("minecraft:entity.allay.hurt"), COMMON),
            new GraveAlien("galvan", "grave.htaliens", 5, false, false, true, true, true, 1, intelligence, false, false, "Galvan", new ResourceLocation("minecraft:entity.frog.hurt"), COMMON),
            new GraveAlien("tetramand", "grave.htaliens", 6, false, false, true, true, true, 9, heavy, false, false, "Tetramand", new ResourceLocation("minecraft:entity.warden.hurt"), COMMON),
            new GraveAlien("lepidopterran", "grave.htaliens", 7, false, false, true, true, true, 9, slime, false, false, "Lepidopterran", new ResourceLocation("minecraft:entity.item_frame.break"), COMMON),
            new GraveAlien("piscciss_volann", "grave.htaliens", 8, false, false, true, true, true, 7, heavy, false, false, "Piscciss Volann", new ResourceLocation("minecraft:entity.cod.hurt"), COMMON),
            new GraveAlien("galvanic_mechamorph", "grave.htaliens", 9, false, false, true, true, true, 9, energy_manipulator, false, false, "Galvanic Mechamorph", new ResourceLocation("minecraft:block.slime_block.hit"), COMMON),
            new GraveAlien("ectonurite", "grave.htaliens", 10, false, false, true, true, true, 9, misc, false, false, "Ectonurite", new ResourceLocation("minecraft:entity.vex.hurt"), COMMON),
            new GraveAlien("arburian_pelarota", "grave.htaliens", 11, false, false, true, true, true, 7, heavy, false, false, "Arburian Pelarota", new ResourceLocation("minecraft:block.stone.hit"), COMMON),
            new GraveAlien("loboan", "grave.htaliens", 13, false, false, true, true, false, 1, sound, false, false, "Loboan", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("perk_gourmand", "grave.htaliens", 16, false, false, true, true, false, 1, energy_manipulator, false, false, "Perk Gourmand", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("splixson", "grave.htaliens", 17, false, false, true, true, true, 10, misc, false, false, "Splixson", new ResourceLocation("minecraft:entity.axolotl.hurt"), COMMON),
            new GraveAlien("to_kustar", "grave.htaliens", 19, false, false, true, true, true, 11, heavy, false, false, "To'Kustar", new ResourceLocation("minecraft:block.metal.break"), COMMON),
            new GraveAlien("conductoid", "grave.htaliens", 20, false, false, true, true, false, 1, energy_manipulator, false, false, "Conductoid", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("polar_manzardill", "grave.htaliens", 21, false, false, true, true, false, 7, elementalist, false, false, "Polar Manzardill", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("nosedeenian", "grave.htaliens", 24, false, false, true, true, false, 1, energy_manipulator, false, false, "Nosedeenian", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("fulmini", "grave.htaliens", 29, false, false, true, true, true, 10, energy_manipulator, false, false, "Fulmini", new ResourceLocation("minecraft:block.stone.place"), COMMON),
            new GraveAlien("methanosian", "grave.htaliens", 31, true, false, true, true, true, 9, elementalist, false, false, "Methanosian", new ResourceLocation("minecraft:block.packed_mud.hit"), COMMON),
            new GraveAlien("sonorosian", "grave.htaliens", 32, false, false, true, true, true, 7, sound, false, false, "Sonarosian", new ResourceLocation("minecraft:block.packed_mud.hit"), COMMON),
            new GraveAlien("vaxasaurian", "grave.htaliens", 33, false, false, true, true, true, 8, heavy, false, false, "Vaxasaurian", new ResourceLocation("minecraft:entity.camel.hurt"), COMMON),
            new GraveAlien("aerophibian", "grave.htaliens", 34, false, false, true, true, true, 7, speed, false, false, "Aerophibian", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("necrofriggian", "grave.htaliens", 35, true, false, true, true, true, 7, elementalist, false, false, "Necrofriggian", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("crystalsapien", "grave.htaliens", 36, false, false, true, true, false, 1, energy_manipulator, false, false, "Crystalsapien", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("polymorph", "grave.htaliens", 39, false, false, true, true, false, 1, slime, false, false, "Polymorph", new ResourceLocation("minecraft:block.slime_block.hit"), COMMON),
            new GraveAlien("celestialsapien", "grave.htaliens", 40, false, false, true, false, false, 1, god, false, false, "Celestialsapien", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("biot_savartian", "grave.htaliens", 41, false, false, true, true, true, 7, energy_manipulator, false, false, "Biot Savartian", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("nanochip", "grave.htaliens", 43, false, false, true, true, false, 1, energy_manipulator, false, false, "Nanochip", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("geochelone_aerio", "grave.htaliens", 47, false, false, true, true, false, 1, elementalist, false, false, "Geochelone Aerio", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("prypiatosian_b", "grave.htaliens", 48, false, false, true, true, false, 9, energy_manipulator, false, false, "Prypiatosian-B", new ResourceLocation("minecraft:entity.player.hurt"), UNCOMMON),
            new GraveAlien("citrakayah", "grave.htaliens", 49, false, false, true, true, true, 9, speed, false, false, "Citrakayah", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("chronosapien", "grave.htaliens", 53, false, false, true, true, false, 1, god, false, false, "Chronosapien", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("mobian_hedgehog", "grave.htaliens", 60, false, false, true, false, false, 1, speed, false, false, "Mobian Hedgehog", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("amogus", "grave.htaliens", 74, false, false, true, false, false, 1, god, false, false, "Amogus", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("incensa_bestia", "grave.htaliens", 77, false, false, true, false, false, 1, heavy, false, false, "Incensa Bestia", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("guide", "grave.htaliens", 78, false, false, true, false, false, 1, intelligence, false, false, "Guide", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("boykisserian", "grave.htaliens", 80, false, false, true, false, false, 1, god, false, false, "BoyKisserian", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("slime", "grave.htaliens", 83, false, false, true, false, false, 1, slime, false, false, "Slime", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("vocaloid", "grave.htaliens", 88, false, false, true, false, false, 1, god, false, false, "Vocaloid", new ResourceLocation("minecraft:entity.player.hurt"), COMMON),
            new GraveAlien("infurnus", "grave.htaliens", 89, false, false, true, false, false, 1, elementalist, false, false, "Infurnus", new ResourceLocation("minecraft:entity.player.hurt"), COMMON)
    );

    /**
     * The components come in a different order from GraveAlien: name, id, the three flags,
     * max_level, then category. The two entries share their names and ids, 0 and 1, with the first
     * two GraveDatabase entries. Both have every flag false and max_level 1. This list is also
     * fixed-size, because it comes from Arrays.asList. AntiAlienRecord.fromJSON does not check
     * ids, so a loaded anti-alien can reuse these ids.
     */
    public static List<GraveAntiAlien> GraveAntiDatabase = Arrays.asList(new GraveAntiAlien("null", 0, false, false, false, 1, NULL),
            new GraveAntiAlien("pyronite", 1, false, false, false, 1, elementalist)
    );

    /**
     * The body is empty, but calling any static method makes the JVM initialise the class first.
     * Calling init therefore builds both lists at a moment the caller chooses, instead of on first
     * field access.
     */
    public static void init() {

    }
}
