/*
 * Defines one alien entry as an immutable record and builds such entries from JSON objects.
 * fromJSON reads each field through GsonHelper and resolves the category and rarity strings
 * through the enums' getByName lookups. It rejects ids below 101 before building the record.
 */
package com.tallezo.graveht.alien_database;

import com.google.common.collect.MapMaker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Collections;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class AlienRecord {

    public record GraveAlien(String name, String namespace, int id, Boolean can_ult, Boolean can_kix, Boolean can_transform, Boolean can_randomize, Boolean is_unlockable, int max_level, AlienCatagory catagory, Boolean can_enhance, Boolean can_prismatic, String ign, ResourceLocation hurt_sound, AlienRarity rarity){
        // A record holds no field of its own beyond its components, so the invalidated ones are
        // kept in a set compared by identity; weak keys let dropped records go.
        private static final Set<GraveAlien> invalid = Collections.newSetFromMap(new MapMaker().weakKeys().makeMap());
        /**
         * Returns true only after invalidate has run on this same instance, so a separately built
         * record with equal components still reports false.
         */
        public boolean isInvalid(){
            return invalid.contains(this);
        }
        /**
         * Nothing ever removes entries, so the flag stays set as long as the record is reachable.
         * The set is static and shared by every GraveAlien.
         */
        public void invalidate(){
            invalid.add(this);
        }
    }

    /**
     * Category and rarity are resolved before the id check, and an unrecognised string leaves that
     * component null, which is stored as is.
     */
    public static GraveAlien fromJSON(ResourceLocation id, JsonObject json) {
        int alienid = GsonHelper.m_13927_(json, "id");
        AlienCatagory category = AlienCatagory.getByName(GsonHelper.m_13851_(json, "category", "misc"));
        AlienRarity rarity = AlienRarity.getByName(GsonHelper.m_13851_(json, "rarity", "common"));
        // 101 passes and 100 throws. The built-in entries in Aliens use ids 0 to 89, so ids loaded
        // here never overlap them.
        if (alienid < 101) throw new JsonParseException("Unknown id '" + alienid + "', must be an Integer above 100");
        // default_name is read with the name value as its alternate, so "name" is read twice.
        return new GraveAlien(
                GsonHelper.m_13906_(json, "name"),
                GsonHelper.m_13851_(json, "namespace", "grave.htaliens"),
                alienid,
                GsonHelper.m_13855_(json, "can_ult", false),
                GsonHelper.m_13855_(json, "can_kix", false),
                GsonHelper.m_13855_(json, "can_transform", false),
                GsonHelper.m_13855_(json, "can_randomize", false),
                GsonHelper.m_13855_(json, "is_unlockable", false),
                GsonHelper.m_13824_(json, "max_level", 1),
                category,
                GsonHelper.m_13855_(json, "can_enhance", false),
                GsonHelper.m_13855_(json, "can_prismatic", false),
                GsonHelper.m_13851_(json, "default_name", GsonHelper.m_13906_(json, "name")),
                new ResourceLocation(GsonHelper.m_13851_(json, "hurt_sound", "minecraft:entity.player.hurt")),
                rarity
        );
    }

    /**
     * Each constant's string is its identifier in lower case, and NULL maps from "null".
     */
    public enum AlienCatagory{
        heavy("heavy"),
        intelligence("intelligence"),
        energy_manipulator("energy_manipulator"),
        god("god"),
        speed("speed"),
        elementalist("elementalist"),
        sound("sound"),
        slime("slime"),
        misc("misc"),
        NULL("null");

        private final String name;
        AlienCatagory(String name) {
            this.name = name;
        }

        public String getName(){
            return name;
        }

        /**
         * Scans values() in order, ignoring case: "Heavy" gives heavy, while "tank" gives Java
         * null rather than NULL.
         */
        public static AlienCatagory getByName(String name){
            for (AlienCatagory value : AlienCatagory.values()) {
                if (value.getName().equalsIgnoreCase(name)) return value;
            }
            return null;
        }
    }

    public enum AlienRarity{
        RARE("rare"),
        UNCOMMON("uncommon"),
        COMMON("common");

        private final String name;
        AlienRarity(String name) {
            this.name = name;
        }

        public String getName(){
            return name;
        }

        /**
         * Uses the same case-insensitive scan: "RARE" gives RARE and an unknown string gives null.
         */
        public static AlienRarity getByName(String name){
            for (AlienRarity value : AlienRarity.values()) {
                if (value.getName().equalsIgnoreCase(name)) return value;
            }
            return null;
        }
    }

}
