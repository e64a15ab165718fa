// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu for a player. The server menu is built by
// the provider and becomes the player's open menu (f_36096_); the integrated client's screen is built for that same
// menu instance (sync by sharing), so the position Forge would send to the client is not needed.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.f_36096_ != null) {
            player.m_6915_();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        Screen screen = MenuScreens.create(menu.m_6772_(), menu, player.m_150109_(), provider.m_5446_());
        if (screen != null) {
            Minecraft.m_91087_().m_91152_(screen);
        }
    }
}
