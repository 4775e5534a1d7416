// Host stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.*;

public class GuiGraphics extends ArrayList<String> {
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        // Records a text line instead of drawing, unlike Minecraft.
        add("blit " + texture + " " + x + "," + y + " " + u + "," + v + " " + width + "x" + height);
    }
}
