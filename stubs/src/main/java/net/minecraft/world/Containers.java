// Stand-in for Minecraft's net.minecraft.world.Containers: dropping a container's items (drops are only recorded).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.server.HostLog;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Dropping only logs each non-empty stack; Minecraft spawns item entities.
 */
public final class Containers {
    private Containers() {
    }

    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                HostLog.record("dropped " + stack + " at " + pos);
            }
        }
    }
}
