// Stand-in for Palladium's net.threetag.palladium.util.property.PropertyManager: registered properties with values,
// by property key (registering a key again replaces the property and its value).
package net.threetag.palladium.util.property;

import java.util.LinkedHashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class PropertyManager {
    private final Map<String, PalladiumProperty<?>> properties = new LinkedHashMap<>();
    private final Map<String, Object> values = new LinkedHashMap<>();

    public <T> void register(PalladiumProperty<T> property, T value) {
        properties.put(property.getKey(), property);
        values.put(property.getKey(), value);
    }

    public boolean isRegistered(PalladiumProperty<?> property) {
        return properties.containsKey(property.getKey());
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(PalladiumProperty<T> property) {
        return (T) values.get(property.getKey());
    }

    public <T> void set(PalladiumProperty<T> property, T value) {
        if (isRegistered(property)) {
            values.put(property.getKey(), value);
        }
    }

    @Nullable
    public PalladiumProperty<?> getPropertyByName(String key) {
        return properties.get(key);
    }

    // plain: a snapshot of the values (array contents too) and its restore, used around the client replay
    public Runnable snapshot() {
        Map<String, Object> saved = new LinkedHashMap<>(values);
        Map<String, Object[]> contents = new LinkedHashMap<>();
        saved.forEach((key, value) -> {
            if (value instanceof Object[] array) {
                contents.put(key, array.clone());
            }
        });
        return () -> {
            values.putAll(saved);
            contents.forEach((key, array) -> System.arraycopy(array, 0, (Object[]) saved.get(key), 0, array.length));
        };
    }

    // plain: every registered property with its value, in registration order
    public Map<PalladiumProperty<?>, Object> getAll() {
        Map<PalladiumProperty<?>, Object> all = new LinkedHashMap<>();
        properties.forEach((key, property) -> all.put(property, values.get(key)));
        return all;
    }
}
