// Host stand-in.
package net.minecraft.tags;

import net.minecraft.world.item.*;

public class ItemTags {
    public static final TagKey<Item> HOES = new TagKey<>();
}
