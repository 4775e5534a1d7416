// Host stand-in.
package snownee.jade.api;

import net.minecraft.network.chat.*;

public interface ITooltip {
    void add(Component component);
}
