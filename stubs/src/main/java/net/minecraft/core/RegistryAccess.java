// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: only a parameter type (the mod passes null).
package net.minecraft.core;

public interface RegistryAccess {
}
