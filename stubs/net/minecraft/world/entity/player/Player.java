// Host stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    /**
     * Ignores pos and opens at once with container id 1.
     */
    public void openMenu(MenuProvider menuProvider, BlockPos pos) { containerMenu = menuProvider.createMenu(1, inventory, this); }
}
