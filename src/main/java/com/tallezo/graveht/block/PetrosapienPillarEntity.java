/*
 * Timed removal like the other block entities, except that a PETROPILLARBLOCK at
 * f_58858_.m_7494_() holds the counter below 600.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PetrosapienPillarEntity extends BlockEntity {
    private int ticks = 0;
    public PetrosapienPillarEntity(BlockPos pos, BlockState blockState) {
        super(HTBlockEntities.PETROSAPIEN_PILLAR.get(), pos, blockState);
    }

    public void tick() {
        if (f_58857_ == null || f_58857_.m_5776_())
            return;
        if (!f_58857_.m_8055_(f_58858_.m_7494_()).m_60713_(HTBlocks.PETROPILLARBLOCK.get())) {
            ticks++;
        }
        // Trace: at 590 with a pillar there, the first check fails and this one raises ticks to
        // 591; after that only the first check can add, so the count reaches 600 only once that
        // pillar is gone.
        if (ticks <= 590)
            if (f_58857_.m_8055_(f_58858_.m_7494_()).m_60713_(HTBlocks.PETROPILLARBLOCK.get())) {
                ticks++;
            }
        if (ticks >= 600) {
            f_58857_.m_46961_(f_58858_, true);
        }
    }
}
