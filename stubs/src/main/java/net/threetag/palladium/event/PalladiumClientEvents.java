// Stand-in for Palladium's net.threetag.palladium.event.PalladiumClientEvents: animation registration (fired by the
// host) and the power screen's render hook (fired by PowerScreen with the shown tab).
package net.threetag.palladium.event;

import java.util.function.BiConsumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.client.model.animation.PalladiumAnimation;
import net.threetag.palladiumcore.event.Event;

public class PalladiumClientEvents {
    public static final Event<RegisterAnimations> REGISTER_ANIMATIONS = new Event<>();
    public static final Event<RenderPowerScreen> RENDER_POWER_SCREEN = new Event<>();

    public interface RegisterAnimations {
        void register(BiConsumer<ResourceLocation, PalladiumAnimation> registry);
    }

    public interface RenderPowerScreen {
        void render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, ResourceLocation tab);
    }
}
