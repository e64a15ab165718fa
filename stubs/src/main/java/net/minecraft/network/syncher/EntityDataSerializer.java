// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: names the value type of a synced entry.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
