// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType: a block's sound set (only kept).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_154654_ = new SoundType("amethyst");
    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
