// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.InventoryScreen: only its entity preview.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.HostLog;
import net.minecraft.world.entity.LivingEntity;

/**
 * Only logs the entity's name, position and scale. Minecraft draws the entity model itself.
 */
public class InventoryScreen {
    /** renderEntityInInventoryFollowsMouse */
    public static void m_274545_(GuiGraphics graphics, int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
        HostLog.draw("entity " + entity.m_5446_().getString() + " at " + x + "," + y + " scale " + scale);
    }
}
