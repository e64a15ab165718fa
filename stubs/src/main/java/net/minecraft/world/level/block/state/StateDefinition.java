// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: an owner's properties and its
// interned states (one object per distinct combination of values, so equal states are ==).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;
import org.jetbrains.annotations.Nullable;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableList(properties);
        this.factory = factory;
    }

    public List<Property<?>> m_61092_() {
        return properties;
    }

    @Nullable
    public Property<?> m_61081_(String name) {
        for (Property<?> p : properties) {
            if (p.m_61708_().equals(name)) {
                return p;
            }
        }
        return null;
    }

    // The state with every property at its first value.
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) {
            values.put(p, p.values().get(0));
        }
        return state(values);
    }

    /**
     * States are made on first request here, where Minecraft builds every combination up front; a
     * map with properties the owner lacks still gets a state.
     */
    public S state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Collections.unmodifiableMap(new LinkedHashMap<>(values)), v -> factory.apply(owner, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                if (!properties.contains(p)) {
                    properties.add(p);
                }
            }
            return this;
        }

        public StateDefinition<O, S> build(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, new ArrayList<>(properties), factory);
        }
    }
}
