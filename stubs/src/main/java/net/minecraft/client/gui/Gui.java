// Stand-in for Minecraft's net.minecraft.client.gui.Gui: the in-game HUD handed to overlays. Plain ctor Gui(Minecraft).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** getFont */
    public Font m_93082_() {
        return minecraft.f_91062_;
    }
}
