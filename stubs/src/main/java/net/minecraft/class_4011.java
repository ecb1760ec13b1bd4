// Stand-in for Minecraft's ResourceReload (not the game).
package net.minecraft;

/**
 * Minecraft's version also offers a completion future.
 */
public interface class_4011 {
    boolean method_18787();

    float method_18229();
}
