// Host stand-in.
package net.minecraft.tags;

import java.util.*;

/**
 * A set of members here, not a registry key.
 */
public class TagKey<T> extends HashSet<T> {
}
