/*
 * Places the galvan workbench and passes world events to its GalvanWorkbenchBlockEntity. A right
 * click opens that entity as a menu, each game tick calls its tick, and replacing the block with a
 * different one spills its slots. The entity holds the items and the crafting progress; the block
 * itself keeps nothing.
 */
package com.tallezo.graveht.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class GalvanWorkbenchBlock extends Block implements EntityBlock {
    public GalvanWorkbenchBlock(Properties properties) {
        super(properties);
    }

    //drop the slots' contents when the block goes
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The first test skips state changes that keep the same block, so contents spill only when
        // the block becomes something else. The instanceof also covers a position that has no
        // workbench entity.
        if (!pNewState.m_60713_(pState.m_60734_()) && pLevel.m_7702_(pPos) instanceof GalvanWorkbenchBlockEntity workbench) {
            workbench.drops();
        }
        // This runs after the drop because the base removal discards the block entity once the
        // block changes.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    //opens the menu on the server; the client screen follows from it
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_() && pLevel.m_7702_(pPos) instanceof GalvanWorkbenchBlockEntity workbench) {
            NetworkHooks.openScreen((ServerPlayer) pPlayer, workbench, pPos);
        }
        // Returns success on the client and consume on the server for the same click.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new GalvanWorkbenchBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return (pLevel, pPos, pState, blockEntity) -> ((GalvanWorkbenchBlockEntity) blockEntity).tick();
    }
}
