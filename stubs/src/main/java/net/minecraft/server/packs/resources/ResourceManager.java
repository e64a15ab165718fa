// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager: only a parameter type (null is passed).
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
