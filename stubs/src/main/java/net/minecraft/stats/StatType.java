// Stand-in for Minecraft's net.minecraft.stats.StatType: makes (and remembers) the stat for each value.
package net.minecraft.stats;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new LinkedHashMap<>();

    public Stat<T> m_12899_(T value, StatFormatter formatter) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v, formatter));
    }

    public Stat<T> m_12902_(T value) {
        return m_12899_(value, StatFormatter.f_12873_);
    }

    public boolean m_12897_(T value) {
        return stats.containsKey(value);
    }
}
