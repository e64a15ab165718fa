package com.tallezo.graveht.screen;

import com.tallezo.graveht.block.GalvanWorkbenchBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu of the galvan workbench: slot 0 is the output, slots 1 to 10 the inputs, then the player's
 * inventory (11 to 37) and hotbar (38 to 46).
 */
public class GalvanWorkbenchMenu extends AbstractContainerMenu {
    public final GalvanWorkbenchBlockEntity blockEntity;
    private final ContainerData data;

    //client side: the block position comes with the extra data
    public GalvanWorkbenchMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, (GalvanWorkbenchBlockEntity) inv.player.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public GalvanWorkbenchMenu(int pContainerId, Inventory inv, GalvanWorkbenchBlockEntity entity, ContainerData data) {
        super(HTMenuType.GALVAN_MENU.get(), pContainerId);
        this.blockEntity = entity;
        this.data = data;

        // Same places as the JEI category: output at (124, 35), inputs 1 to 9 in a 3 by 3 grid,
        // input 10 at (152, 17).
        this.m_38897_(new Slot(entity.itemHandler, 0, 124, 35));
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(entity.itemHandler, i + 1, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        this.m_38897_(new Slot(entity.itemHandler, 10, 152, 17));

        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                this.m_38897_(new Slot(inv, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
        for (int i = 0; i < 9; ++i) {
            this.m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        }

        m_38884_(data);
    }

    public boolean isCrafting() {
        return data.m_6413_(0) > 0;
    }

    //arrow height in pixels: progress scaled to the 26 px tall arrow in the texture
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int progressArrowSize = 26;

        return maxProgress != 0 && progress != 0 ? progress * progressArrowSize / maxProgress : 0;
    }

    //shift-click: workbench slots go to the player's inventory, inventory slots to the inputs
    @Override
    public ItemStack m_7648_(Player playerIn, int pIndex) {
        ItemStack sourceStack = this.f_38839_.get(pIndex).m_7993_();
        if (sourceStack.m_41619_()) return ItemStack.f_41583_;
        ItemStack copyOfSourceStack = sourceStack.m_41777_();

        if (!(pIndex < 11 ? this.m_38903_(sourceStack, 11, 47, true) : this.m_38903_(sourceStack, 1, 11, false))) {
            return ItemStack.f_41583_;
        }
        if (sourceStack.m_41619_()) {
            this.f_38839_.get(pIndex).m_5852_(ItemStack.f_41583_);
        }
        return copyOfSourceStack;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return Container.m_272074_(blockEntity, pPlayer);
    }
}
