// Stand-in for Minecraft's net.minecraft.util.profiling.ProfilerFiller: only a parameter type (null is passed).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
