package com.tallezo.graveht.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class GalvanWorkbenchScreen extends AbstractContainerScreen<GalvanWorkbenchMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("grave.ht", "textures/gui/container/galvan_workbench/galvan_workbench_gui.png");

    public GalvanWorkbenchScreen(GalvanWorkbenchMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }
    //move the title and inventory labels far off-screen so they are not drawn over the UI
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.f_97731_ = 10000; // inventory label y
        this.f_97729_ = 10000; // title label y
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Halves the spare space so the image sits centred, e.g. (480 - 176) / 2 = 152.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        renderProgressArrow(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // The arrow is drawn only while crafting. Its height follows the scaled progress, so that
        // value must stay within the arrow's height in the texture.
        if(f_97732_.isCrafting()){
            //blit the arrow from texture offset (176, 0), 8 wide and as tall as the scaled progress
            guiGraphics.m_280218_(TEXTURE, x + 85, y + 30, 176, 0, 8, f_97732_.getScaledProgress());
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        m_280273_(guiGraphics); //need to pass guiGraphics parameter in renderBackground
        // Order matters here: the background goes first, then the menu contents, then the final
        // overlay, so each layer is drawn above the one before.
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        m_280072_(guiGraphics, pMouseX, pMouseY);
    }
}
