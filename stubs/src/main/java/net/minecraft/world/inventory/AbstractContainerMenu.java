// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu: a menu's type, id, slots (f_38839_,
// in the order added; the host's `slot <n>` reads them) and data slots. Nothing is synced: the client screen shows the
// server's menu instance.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType */
    public MenuType<?> m_6772_() {
        return menuType;
    }

    /** addSlot: the slot gets the next index. */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    /** quickMoveStack (shift-click on slot index) */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** removed: called when the player closes the menu. */
    public void m_6877_(Player player) {
    }

    /** moveItemStackTo: moves the stack into slots start..end-1, first onto equal stacks, then into empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_()) {
                    int n = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(n);
                    stack.m_41774_(n);
                    moved = true;
                } else if (pass == 1 && in.m_41619_()) {
                    slot.m_5852_(stack.m_41777_());
                    stack.m_41764_(0);
                    moved = true;
                }
            }
        }
        return moved;
    }
}
