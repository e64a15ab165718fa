// Stand-in for PalladiumCore's net.threetag.palladiumcore.registry.client.OverlayRegistry: HUD overlays in registration
// order; the host draws them on `render` (plain getOverlays()).
package net.threetag.palladiumcore.registry.client;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

public class OverlayRegistry {
    private static final Map<String, IIngameOverlay> OVERLAYS = new LinkedHashMap<>();

    public static void registerOverlay(String id, IIngameOverlay overlay) {
        OVERLAYS.put(id, overlay);
    }

    public static Map<String, IIngameOverlay> getOverlays() {
        return Collections.unmodifiableMap(OVERLAYS);
    }

    public interface IIngameOverlay {
        void render(Minecraft minecraft, Gui gui, GuiGraphics guiGraphics, float partialTicks, int width, int height);
    }
}
