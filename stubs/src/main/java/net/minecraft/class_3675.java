// Stand-in for Minecraft's InputUtil (not the game).
package net.minecraft;

public class class_3675 {
    /**
     * Two types here, where Minecraft's enum has three.
     */
    public enum class_307 { field_1668, field_1672 }
}
