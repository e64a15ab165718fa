/*
 * Hosts a PetrosapienBlockEntity that it ticks every game tick. It also carries one numeric block
 * state property for the variant, so each variant is a distinct state, shown as level=10 or
 * level=4 in the petro path test.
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
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PetrosapienBlock extends Block implements EntityBlock {
    public PetrosapienBlock(Properties properties) {
        super(properties);
    }

    //the variant (0 to 15) PetroPlacementAbility sets from grave.petro.varient
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registering the vanilla level property here is what lets a level value be set on this
        // block's states at all.
        pBuilder.m_61104_(BlockStateProperties.f_61422_);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One entity per placed block, so each keeps its own countdown.
        return new PetrosapienBlockEntity(pos, state);
    }

    //runs the block entity's countdown every tick
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return (pLevel, pPos, pState, blockEntity) -> ((PetrosapienBlockEntity) blockEntity).tick();
    }
}
