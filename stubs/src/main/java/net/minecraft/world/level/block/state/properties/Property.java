// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block-state property
// with a fixed list of possible values (the first one is the default).
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String m_61708_() {
        return name;
    }

    public Class<T> m_61709_() {
        return valueClass;
    }

    public abstract List<T> values();

    public Collection<T> m_6908_() {
        return values();
    }

    @Override
    public String toString() {
        return name;
    }
}
