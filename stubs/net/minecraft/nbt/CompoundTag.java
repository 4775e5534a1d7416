// Host stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public void putInt(String key, int value) { super.put(key, value); }
    public void putString(String key, String value) { super.put(key, value); }
    public boolean contains(String key) { return containsKey(key); }
    /**
     * Reads only Integer values; Minecraft's version also converts other numeric tags.
     */
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
    public String getString(String key) { return get(key) instanceof String value ? value : ""; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}
