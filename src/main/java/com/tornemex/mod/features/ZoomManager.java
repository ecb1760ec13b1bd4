/*
 * Eases a zoom factor toward 4 while the zoom key is held and back to 1 otherwise, one step per
 * tick call. modifyFov divides a field of view by the current factor.
 */
package com.tornemex.mod.features;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class ZoomManager {
    private static class_304 zoomKey;
    private static boolean isZooming = false;
    private static float currentZoom = 1.0f;

    private static final float TARGET_ZOOM = 4.0f;

    public static void init() {
        // Default-Taste: 'C'
        zoomKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.tornemex.zoom",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "category.tornemex.general"
        ));
    }

    public static void tick() {
        isZooming = zoomKey.method_1434();

        // Butterweiche Übergänge für den optischen Zoom
        if (isZooming) {
            // Steps of 0.2 take about 15 ticks to go between 1 and 4, and the min and max catch
            // any float rounding overshoot.
            currentZoom = Math.min(TARGET_ZOOM, currentZoom + 0.2f);
        } else {
            currentZoom = Math.max(1.0f, currentZoom - 0.2f);
        }
    }

    /**
     * At full zoom a field of view of 70 becomes 17.5, and at factor 1 it is unchanged.
     */
    public static double modifyFov(double fov) {
        return fov / currentZoom;
    }
}
