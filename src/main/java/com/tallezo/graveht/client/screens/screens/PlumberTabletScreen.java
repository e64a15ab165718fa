/*
 * A client screen that draws one 194 by 129 background texture centred in the window. When m_7379_
 * runs, it writes CustomModelData 0 to the main-hand item and then passes null to m_91152_.
 * m_88315_ works out the centred offsets and hands them to renderWindow. m_7856_ is empty, and
 * clicks go straight to the base Screen.
 */
package com.tallezo.graveht.client.screens.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class PlumberTabletScreen extends Screen {
    public static final int WINDOW_WIDTH = 194;
    public static final int WINDOW_HEIGHT = 129;

    /**
     * Resolved in the grave.ht namespace, which differs from the graveht namespace used by the
     * suit model.
     */
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("grave.ht", "textures/gui/container/tablet/base.png");

    public PlumberTabletScreen() {
        super(Component.m_237119_());
    }

    @Override
    protected void m_7856_() {

    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The window is centred by halving the leftover space. With f_96543_ = 400, x = (400 -
        // 194) / 2 = 103. Integer division drops the half pixel when the difference is odd.
        int x = (this.f_96543_ - WINDOW_WIDTH) / 2;
        int y = (this.f_96544_ - WINDOW_HEIGHT) / 2;
        this.renderWindow(guiGraphics, x, y);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    public void renderWindow(GuiGraphics guiGraphics, int offsetX, int offsetY) {
        guiGraphics.m_280163_(BG_TEXTURE, offsetX, offsetY, 0.0F, 0.0F, WINDOW_WIDTH, WINDOW_HEIGHT, 256, 256);
    }


    @Override
    public void m_7379_() {
        // Both the client instance and its f_91074_ player must be non-null. If either is null,
        // nothing happens, and that includes the m_91152_(null) call.
        if (this.f_96541_ != null && this.f_96541_.f_91074_ != null) {
                ItemStack itemStack = this.f_96541_.f_91074_.m_21205_();
                // A new tag holding only CustomModelData 0 is built and passed to m_41751_. The
                // stack is then put back into the main hand.
                CompoundTag tag = new CompoundTag();
                tag.m_128405_("CustomModelData", 0);
                itemStack.m_41751_(tag);
                this.f_96541_.f_91074_.m_21008_(InteractionHand.MAIN_HAND, itemStack);
                this.f_96541_.m_91152_(null);
        }
    }


    @FunctionalInterface
    public interface RenderCallback {
        void postRender(PlumberTabletScreen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, ResourceLocation windowTexture);
    }

}
