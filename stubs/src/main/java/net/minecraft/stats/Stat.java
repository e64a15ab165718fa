// Stand-in for Minecraft's net.minecraft.stats.Stat: one statistic (a type plus a value such as a custom stat id).
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;
    private final StatFormatter formatter;

    Stat(StatType<T> type, T value, StatFormatter formatter) {
        this.type = type;
        this.value = value;
        this.formatter = formatter;
    }

    public StatType<T> m_12859_() {
        return type;
    }

    public T m_12867_() {
        return value;
    }

    public String m_12860_(int amount) {
        return formatter.m_12878_(amount);
    }
}
