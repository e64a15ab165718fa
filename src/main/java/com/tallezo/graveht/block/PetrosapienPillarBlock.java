/*
 * Hosts a PetrosapienPillarEntity per block and ticks it each game tick. The entity does the
 * timing; in the pillar test, the top of a two-high stack breaks first and the bottom nine ticks
 * later.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PetrosapienPillarBlock extends Block implements EntityBlock {
    public PetrosapienPillarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Stacked pillars each get their own entity and countdown.
        return new PetrosapienPillarEntity(pos, state);
    }

    //runs the block entity's countdown every tick
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return (pLevel, pPos, pState, blockEntity) -> ((PetrosapienPillarEntity) blockEntity).tick();
    }
}
