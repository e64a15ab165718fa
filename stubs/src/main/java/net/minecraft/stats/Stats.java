// Stand-in for Minecraft's net.minecraft.stats.Stats: the stat types (only CUSTOM is used).
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public final class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();

    private Stats() {
    }
}
