// Stand-in for Minecraft's net.minecraft.world.entity.Pose: entity poses (a parameter type).
package net.minecraft.world.entity;

public enum Pose {
    STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, LONG_JUMPING, DYING
}
