// Stand-in for Minecraft's net.minecraft.util.GsonHelper: typed JSON getters; required ones throw JsonSyntaxException.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

/**
 * Only seven of Minecraft's GsonHelper getters exist here, and their exception messages are
 * shorter than Minecraft's, which also say what kind of value was expected when a key is missing.
 */
public final class GsonHelper {
    private GsonHelper() {
    }

    private static JsonElement required(JsonObject json, String key) {
        JsonElement e = json.get(key);
        if (e == null || e.isJsonNull()) {
            throw new JsonSyntaxException("Missing " + key);
        }
        return e;
    }

    private static JsonPrimitive primitive(JsonObject json, String key, String kind) {
        JsonElement e = required(json, key);
        if (!e.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + key + " to be a " + kind + ", was " + e);
        }
        return e.getAsJsonPrimitive();
    }

    public static String m_13906_(JsonObject json, String key) {
        return primitive(json, key, "string").getAsString();
    }

    public static String m_13851_(JsonObject json, String key, String fallback) {
        return json.has(key) ? m_13906_(json, key) : fallback;
    }

    public static int m_13927_(JsonObject json, String key) {
        JsonPrimitive p = primitive(json, key, "int");
        if (!p.isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be an int, was " + p);
        }
        return p.getAsInt();
    }

    public static int m_13824_(JsonObject json, String key, int fallback) {
        return json.has(key) ? m_13927_(json, key) : fallback;
    }

    public static boolean m_13855_(JsonObject json, String key, boolean fallback) {
        if (!json.has(key)) {
            return fallback;
        }
        JsonPrimitive p = primitive(json, key, "boolean");
        if (!p.isBoolean()) {
            throw new JsonSyntaxException("Expected " + key + " to be a boolean, was " + p);
        }
        return p.getAsBoolean();
    }

    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = required(json, key);
        if (!e.isJsonObject()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonObject, was " + e);
        }
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement e = required(json, key);
        if (!e.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        }
        return e.getAsJsonArray();
    }
}
