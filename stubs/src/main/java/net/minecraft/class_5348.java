// Stand-in for Minecraft's StringVisitable (not the game).
package net.minecraft;

/**
 * Minecraft's interface is built on visit methods; here only getString.
 */
public interface class_5348 {
    String getString();
}
