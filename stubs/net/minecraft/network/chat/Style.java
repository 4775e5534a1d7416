// Host stand-in.
package net.minecraft.network.chat;

/**
 * A plain Integer colour here; Minecraft uses TextColor.
 */
public record Style(Integer getColor) {
    public Style withColor(int rgb) { return new Style(rgb); }
}
