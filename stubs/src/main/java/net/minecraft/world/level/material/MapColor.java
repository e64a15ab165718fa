// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor: a block's map colour (only kept).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283906_ = new MapColor(10987431);
    public static final MapColor f_283828_ = new MapColor(10526975);
    private final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
