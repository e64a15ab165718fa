/*
 * Mirrors AlienRecord for anti-alien entries with fewer components: a record with an
 * identity-keyed invalid flag and a fromJSON builder that reuses AlienCatagory.
 */
package com.tallezo.graveht.alien_database;

import com.google.common.collect.MapMaker;
import com.google.gson.JsonObject;
import com.tallezo.graveht.alien_database.AlienRecord.AlienCatagory;

import java.util.Collections;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

public class AntiAlienRecord {

    public record GraveAntiAlien(String name, int id, Boolean can_transform, Boolean can_randomize, Boolean is_unlockable, int max_level, AlienCatagory catagory){
        // A record holds no field of its own beyond its components, so the invalidated ones are
        // kept in a set compared by identity; weak keys let dropped records go.
        private static final Set<GraveAntiAlien> invalid = Collections.newSetFromMap(new MapMaker().weakKeys().makeMap());
        /**
         * Returns true only after invalidate ran on this instance. The set is separate from the
         * one GraveAlien uses.
         */
        public boolean isInvalid(){
            return invalid.contains(this);
        }
        public void invalidate(){
            invalid.add(this);
        }
    }

    /**
     * No id range is enforced here, so ids such as 0 or 1 are accepted. The name is read with
     * "null" as its alternate.
     */
    public static GraveAntiAlien fromJSON(ResourceLocation id, JsonObject json) {
        int alienid = GsonHelper.m_13927_(json, "id");
        // An unknown category string gives Java null rather than misc.
        AlienCatagory category = AlienCatagory.getByName(GsonHelper.m_13851_(json, "category", "misc"));
        return new GraveAntiAlien(
                GsonHelper.m_13851_(json, "name", "null"),
                alienid,
                GsonHelper.m_13855_(json, "can_transform", false),
                GsonHelper.m_13855_(json, "can_randomize", false),
                GsonHelper.m_13855_(json, "is_unlockable", false),
                GsonHelper.m_13824_(json, "max_level", 1),
                category
        );
    }
}
