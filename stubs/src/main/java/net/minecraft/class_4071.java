// Stand-in for Minecraft's Overlay (not the game).
package net.minecraft;

/**
 * Minecraft's Overlay also has pausesGame, absent here.
 */
public abstract class class_4071 {
    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}
