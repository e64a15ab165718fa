/*
 * A block with no state or ticker of its own: each placed copy gets a ContainmentSuitBlockEntity,
 * which holds what its animated renderer draws.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainmentSuitBlock extends Block implements EntityBlock {
    public ContainmentSuitBlock(Properties properties) {
        super(properties);
    }

    //drawn by ContainmentSuitBlockRenderer (GeckoLib) instead of a block model
    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called once per placed block, so each position keeps its own suit entity and animation
        // state.
        return new ContainmentSuitBlockEntity(pos, state);
    }
}
