/*
 * Draws the plant box menu: the background first, then a progress arrow whose width follows the
 * menu's synced progress.
 */
package fr.milabex.plantbox.client;

import fr.milabex.plantbox.container.PlantBoxMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PlantBoxScreen extends AbstractContainerScreen<PlantBoxMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("plantbox", "textures/gui/plant_box.png");

    public PlantBoxScreen(PlantBoxMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    // The progress arrow is 24 wide when full; its texture sits right of the background.
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Copies the 176 x 166 image from the texture's top-left corner.
        guiGraphics.blit(TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight);
        // At half progress getScaledProgress(24) gives 12, so a 12 x 17 piece is drawn 48, 35 into
        // the image. At zero progress the piece is 0 wide.
        guiGraphics.blit(TEXTURE, leftPos + 48, topPos + 35, 176, 0, menu.getScaledProgress(24), 17);
    }
}
