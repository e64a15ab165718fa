// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec: config values with their defaults, read by dotted path.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private static final Map<String, BooleanValue> ALL = new LinkedHashMap<>();
    private final Map<String, BooleanValue> values;

    private ForgeConfigSpec(Map<String, BooleanValue> values) {
        this.values = values;
    }

    // Plain: this spec's values by dotted path.
    public Map<String, BooleanValue> getValues() {
        return Collections.unmodifiableMap(values);
    }

    // Plain (host/tests): the value at a dotted path of any built spec, or null.
    public static Object getValue(String path) {
        BooleanValue v = ALL.get(path);
        return v == null ? null : v.get();
    }

    public static class Builder {
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue v = new BooleanValue(defaultValue);
            values.put(path, v);
            return v;
        }

        public ForgeConfigSpec build() {
            ALL.putAll(values);
            return new ForgeConfigSpec(new LinkedHashMap<>(values));
        }
    }

    public static class BooleanValue {
        private boolean value;

        BooleanValue(boolean value) {
            this.value = value;
        }

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
