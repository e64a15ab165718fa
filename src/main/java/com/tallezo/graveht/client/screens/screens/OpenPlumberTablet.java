/*
 * Static entry point: it gets the client instance through m_91087_ and passes it a new
 * PlumberTabletScreen through m_91152_.
 */
package com.tallezo.graveht.client.screens.screens;

import net.minecraft.client.Minecraft;

public class OpenPlumberTablet {
    public static void OpenPlumberTabletScreenPacket() {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(new PlumberTabletScreen());
    }
}
