// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen: a menu screen with
// image size and label positions; render = renderBg then the title and inventory labels (recorded draws).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Sets leftPos and topPos in init so the image is centred. render draws renderBg and then the two
 * labels, passing a null font. Unlike Minecraft, it draws no slots, items or carried stack.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97729_ = 6;
    protected int f_97731_;
    protected final T f_97732_;
    private int leftPos;
    private int topPos;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    public T getMenu() {
        return f_97732_;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - f_97726_) / 2;
        topPos = (f_96544_ - f_97727_) / 2;
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        graphics.drawString(null, title, leftPos + 8, topPos + f_97729_, 0x404040);
        graphics.drawString(null, Component.m_237115_("container.inventory"), leftPos + 8, topPos + f_97731_, 0x404040);
    }

    /** renderTooltip: no slot is hovered here, so nothing is drawn */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
