// Stand-in for Minecraft's net.minecraft.server.packs.resources.PreparableReloadListener: a data reload listener.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
