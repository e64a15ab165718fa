// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: pathfinding node kinds with a default malus.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), POWDER_SNOW(-1.0F), DANGER_POWDER_SNOW(0.0F), WATER(8.0F), LAVA(-1.0F),
    DANGER_FIRE(8.0F), DAMAGE_FIRE(16.0F);

    private final float malus;

    BlockPathTypes(float malus) {
        this.malus = malus;
    }

    public float getMalus() {
        return malus;
    }
}
