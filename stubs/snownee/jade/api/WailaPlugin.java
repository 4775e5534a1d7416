// Host stand-in.
package snownee.jade.api;

public @interface WailaPlugin {
}
