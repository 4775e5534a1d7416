// Host stand-in.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) { super(properties); }
}
