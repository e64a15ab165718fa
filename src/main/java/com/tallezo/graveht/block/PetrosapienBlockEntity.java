/*
 * Same countdown as the ice block entity, tied to the PETROSAPIEN_BLOCK type: the counter never
 * resets, so once it reaches 600 every counted call invokes m_46961_ on f_58858_ with true.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PetrosapienBlockEntity extends BlockEntity {
    private int ticks = 0;
    public PetrosapienBlockEntity(BlockPos pos, BlockState blockState) {
        super(HTBlockEntities.PETROSAPIEN_BLOCK.get(), pos, blockState);
    }

    public void tick() {
        if (f_58857_ == null || f_58857_.m_5776_())
            return;
        ticks++;
        if (ticks >= 600) {
            f_58857_.m_46961_(f_58858_, true);
        }
    }
}
