// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block with its state definition (properties added
// in m_7926_) and one cached default state (m_49966_, compared with ==).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Unlike Minecraft's Block, this has no shape, collision, placement or drop logic; only the state
 * definition, default state and item lookup are modelled.
 */
public class Block extends BlockBehaviour implements ItemLike {
    // Filled by BlockItem's ctor (block → its item).
    public static final Map<Block, Item> ITEM_BY_BLOCK = new HashMap<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.build(BlockState::new);
        this.defaultBlockState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    @Override
    public Item m_5456_() {
        return ITEM_BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.registry(Registries.f_256747_).getKey(this);
        return "Block{" + (id != null ? id : getClass().getSimpleName()) + "}";
    }
}
