// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics: every draw call is recorded as a readable line
// through HostLog.draw (the host prints them per frame). Plain ctor GuiGraphics().
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostLog;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** blit from a 256x256 texture */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        HostLog.draw("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height + " from " + u + "," + v);
    }

    /** blit from a texture of the given size */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        HostLog.draw("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height + " from " + (int) u + "," + (int) v + " of " + texWidth + "x" + texHeight);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        HostLog.draw("text \"" + text + "\" centred at " + x + "," + y + " colour " + String.format("#%06X", color & 0xFFFFFF));
    }

    /** drawString (plain; used by the container screen's labels) */
    public void drawString(Font font, Component text, int x, int y, int color) {
        HostLog.draw("text \"" + text.getString() + "\" at " + x + "," + y + " colour " + String.format("#%06X", color & 0xFFFFFF));
    }

    /** renderTooltip */
    public void m_280557_(Font font, Component text, int x, int y) {
        HostLog.draw("tooltip \"" + text.getString() + "\" at " + x + "," + y);
    }

    /** setColor (0-1 each) */
    public void m_280246_(float r, float g, float b, float a) {
        HostLog.draw("setColor " + r + " " + g + " " + b + " " + a);
    }
}
