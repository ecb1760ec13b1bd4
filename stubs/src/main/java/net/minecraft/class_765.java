// Stand-in for Minecraft's LightmapTextureManager (not the game's renderer): brightness rises evenly
// with the light level.
package net.minecraft;

public class class_765 {
    /**
     * Ignores type; Minecraft uses a curve and the dimension's ambient light.
     */
    public static float method_23284(class_2874 type, int lightLevel) { return lightLevel / 15.0f; }
}
