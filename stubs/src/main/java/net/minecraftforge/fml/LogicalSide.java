// Stand-in for Forge's net.minecraftforge.fml.LogicalSide: the logical side a tick event belongs to.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}
