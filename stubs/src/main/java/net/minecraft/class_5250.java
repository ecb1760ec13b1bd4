// Stand-in for Minecraft's MutableText (not the game).
package net.minecraft;

/**
 * Only plain text; no styling or appending as in Minecraft.
 */
public class class_5250 implements class_2561, class_5481 {
    private final String string;

    class_5250(String string) { this.string = string; }

    @Override
    public String getString() { return string; }
}
