// Stand-in for Minecraft's net.minecraft.commands.CommandBuildContext: passed along with command registration;
// nothing is read from it here.
package net.minecraft.commands;

public class CommandBuildContext {
}
