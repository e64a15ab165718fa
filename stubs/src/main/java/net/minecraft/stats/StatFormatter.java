// Stand-in for Minecraft's net.minecraft.stats.StatFormatter: how a stat value is shown (plain number or time).
package net.minecraft.stats;

public interface StatFormatter {
    StatFormatter f_12873_ = value -> Integer.toString(value);
    StatFormatter f_12876_ = value -> String.format(java.util.Locale.ROOT, "%.2f s", value / 20.0);

    String m_12878_(int value);
}
