// Stand-in for Minecraft's net.minecraft.locale.Language: the en_us translation table, loaded per mod id from
// assets/<modid>/lang/en_us.json on the class path (plain static load/get/format).
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.network.chat.Component;

public class Language {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

    /** Adds the mod's en_us.json to the table; false when the file is absent. */
    public static boolean load(String modid) {
        String path = "assets/" + modid + "/lang/en_us.json";
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return false;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> TABLE.put(e.getKey(), e.getValue().getAsString()));
            return true;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    /** The translation, or the key itself when there is none. */
    public static String get(String key) {
        return TABLE.getOrDefault(key, key);
    }

    public static boolean has(String key) {
        return TABLE.containsKey(key);
    }

    /** Fills %s, %d and %1$s with the arguments (Components by their text); %% is a percent sign. */
    public static String format(String pattern, Object[] args) {
        Matcher m = ARG.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement;
            if (m.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                replacement = index >= 0 && index < args.length ? text(args[index]) : m.group();
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String text(Object arg) {
        return arg instanceof Component c ? c.getString() : String.valueOf(arg);
    }
}
