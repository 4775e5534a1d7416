// Host stand-in.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { this.menu = menu; }
    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    /**
     * Only centres the image and draws the background; Minecraft sets these positions in init.
     */
    public void render(int width, int height, GuiGraphics guiGraphics) {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
        renderBg(guiGraphics, 0, 0, 0);
    }
}
