// Stand-in for Minecraft's net.minecraft.world.Container: numbered item slots, read and written by index.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    /** getContainerSize */
    int m_6643_();

    /** getItem */
    ItemStack m_8020_(int slot);

    /** setItem */
    void m_6836_(int slot, ItemStack stack);

    /** countItem: the summed count of every slot holding this item, whatever its tags. */
    default int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (stack.m_150930_(item)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /** stillValidBlockEntity: the block entity is still in its level and the player within 8 blocks of it. */
    static boolean m_272074_(BlockEntity blockEntity, Player player) {
        Level level = blockEntity.m_58904_();
        BlockPos pos = blockEntity.m_58899_();
        if (level == null || level.m_7702_(pos) != blockEntity) {
            return false;
        }
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
