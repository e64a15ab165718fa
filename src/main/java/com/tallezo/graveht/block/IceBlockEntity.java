/*
 * Counts tick calls, skipping any where f_58857_ is null or its m_5776_() is true, and from the
 * 600th counted call on calls m_46961_ on f_58858_ with true each time.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class IceBlockEntity extends BlockEntity {
    private int ticks = 0;
    public IceBlockEntity(BlockPos pos, BlockState blockState) {
        super(HTBlockEntities.ICE_BLOCK.get(), pos, blockState);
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
