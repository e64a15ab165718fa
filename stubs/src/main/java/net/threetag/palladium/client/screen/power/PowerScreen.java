// Stand-in for Palladium's net.threetag.palladium.client.screen.power.PowerScreen: the powers screen showing one
// power's tab; rendering fires RENDER_POWER_SCREEN with that tab's id.
package net.threetag.palladium.client.screen.power;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;
import net.threetag.palladium.event.PalladiumClientEvents;

public class PowerScreen extends Screen {
    private final ResourceLocation tab;

    // plain: the screen opened on the tab of power `tab`
    public PowerScreen(ResourceLocation tab) {
        super(Component.m_237113_("Powers"));
        this.tab = tab;
    }

    public ResourceLocation getTab() {
        return tab;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        HostLog.draw("power screen, tab " + tab);
        for (PalladiumClientEvents.RenderPowerScreen listener : PalladiumClientEvents.RENDER_POWER_SCREEN.listeners()) {
            listener.render(this, graphics, mouseX, mouseY, partialTick, tab);
        }
    }
}
