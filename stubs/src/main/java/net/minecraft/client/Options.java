// Stand-in for Minecraft's net.minecraft.client.Options: the one option the mod sets.
package net.minecraft.client;

public class Options {
    /** smoothCamera */
    public boolean f_92067_;
}
