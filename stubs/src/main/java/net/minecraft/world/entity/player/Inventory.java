// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: 36 item slots (selected hotbar slot = main
// hand) plus the off hand; add() stacks onto equal stacks first, then fills empty slots.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    // add: true when the whole stack was taken (the given stack is emptied).
    public boolean add(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        for (ItemStack s : items) {
            if (!stack.m_41619_() && !s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                s.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.m_41764_(0);
            }
        }
        return stack.m_41619_();
    }

    @Override
    public int m_6643_() {
        return items.size() + offhand.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot < items.size() ? items.get(slot) : offhand.get(slot - items.size());
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < items.size()) {
            items.set(slot, stack);
        } else {
            offhand.set(slot - items.size(), stack);
        }
    }
}
