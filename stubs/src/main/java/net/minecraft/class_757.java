// Stand-in for Minecraft's GameRenderer (not the game's renderer): the field of view of the options.
package net.minecraft;

public class class_757 {
    private final float fov = 70.0f;

    /**
     * Always 70, ignoring its arguments, unlike Minecraft.
     */
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) { return fov; }
}
