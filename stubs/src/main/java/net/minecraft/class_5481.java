// Stand-in for Minecraft's OrderedText (not the game): one line of text.
package net.minecraft;

/**
 * Minecraft's OrderedText has no getString; it is read through a character visitor.
 */
public interface class_5481 {
    String getString();
}
