// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: the player's game-mode abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
