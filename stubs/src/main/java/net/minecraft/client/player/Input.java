// Stand-in for Minecraft's net.minecraft.client.player.Input: the movement keys held this tick.
package net.minecraft.client.player;

public class Input {
    /** up */
    public boolean f_108568_;
    /** down */
    public boolean f_108569_;
    /** left */
    public boolean f_108570_;
    /** right */
    public boolean f_108571_;
}
