/*
 * Stores the workbench's items and crafting progress and turns a matching recipe into output. The
 * menu reads progress through data, a two-value view (0 is progress, 1 is maxProgress) whose
 * setter also fills the client's copy. The block's ticker calls tick, which looks the recipe up
 * from the slots each server tick, counts progress and calls craftItem at the limit.
 */
package com.tallezo.graveht.block;

import com.tallezo.graveht.recipe.GalvanWorkbenchRecipeType;
import com.tallezo.graveht.screen.GalvanWorkbenchMenu;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the workbench's 11 slots (0 output, 1 to 10 inputs) and crafts a matching recipe once
 * progress reaches maxProgress.
 */
public class GalvanWorkbenchBlockEntity extends BlockEntity implements MenuProvider {
    public final SimpleContainer itemHandler = new SimpleContainer(11);

    protected final ContainerData data;
    private int progress = 0;
    /**
     * A craft takes 78 ticks at one step a tick. The menu scales its arrow against this value, so
     * 39 ticks draw 39 * 26 / 78 = 13 px.
     */
    private int maxProgress = 78;

    public GalvanWorkbenchBlockEntity(BlockPos pos, BlockState blockState) {
        super(HTBlockEntities.GALVAN_WORKBENCH_BE.get(), pos, blockState);
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return index == 0 ? GalvanWorkbenchBlockEntity.this.progress : GalvanWorkbenchBlockEntity.this.maxProgress;
            }

            @Override
            public void m_8050_(int index, int value) {
                if (index == 0) GalvanWorkbenchBlockEntity.this.progress = value;
                else GalvanWorkbenchBlockEntity.this.maxProgress = value;
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.graveht.galvan_workbench");
    }

    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new GalvanWorkbenchMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    public void drops() {
        Containers.m_19002_(this.f_58857_, this.f_58858_, itemHandler);
    }

    /**
     * Server only. Each tick with a matching recipe and room in the output adds 1 to progress; at
     * maxProgress one of each input is used and the result goes to slot 0.
     */
    public void tick() {
        if (f_58857_ == null || f_58857_.m_5776_())
            return;
        Optional<GalvanWorkbenchRecipeType> recipe = f_58857_.m_7465_().m_44015_(GalvanWorkbenchRecipeType.Type.INSTANCE, itemHandler, f_58857_);
        // Output room is checked before counting. A full or mismatched slot 0 therefore stalls the
        // craft and falls through to the reset below. The result is read with a null argument here
        // and again at craft time.
        if (recipe.isPresent() && canInsertIntoOutputSlot(recipe.get().m_8043_(null))) {
            progress++;
            m_6596_();
            if (progress >= maxProgress) {
                craftItem(recipe.get().m_8043_(null));
                progress = 0;
            }
        } else {
            // Any tick with no match or no room drops progress to 0, so taking out an input loses
            // the partial craft.
            progress = 0;
        }
    }

    private void craftItem(ItemStack result) {
        for (int i = 1; i <= 10; i++) {
            // Takes one item from each input slot 1 to 10, including any slot the recipe may not
            // use.
            itemHandler.m_7407_(i, 1);
        }
        ItemStack output = result.m_41777_();
        // The new count is the result's count plus what slot 0 already holds, for example 2 + 5 =
        // 7. canInsertIntoOutputSlot has already checked that the item matches and that the sum
        // fits.
        output.m_41764_(result.m_41613_() + itemHandler.m_8020_(0).m_41613_());
        itemHandler.m_6836_(0, output);
    }

    private boolean canInsertIntoOutputSlot(ItemStack result) {
        ItemStack output = itemHandler.m_8020_(0);
        // An empty output always fits. Otherwise the item and tags must match and the sum must
        // stay within the max stack size: 60 + 4 = 64 fits, but 60 + 5 does not.
        return output.m_41619_() || (ItemStack.m_150942_(output, result) && output.m_41613_() + result.m_41613_() <= output.m_41741_());
    }
}
