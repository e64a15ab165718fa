// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: the shared properties.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);

    private BlockStateProperties() {
    }
}
