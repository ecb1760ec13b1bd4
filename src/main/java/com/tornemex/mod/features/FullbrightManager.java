/*
 * Holds one static on/off flag for full brightness. init registers a key binding through Fabric's
 * KeyBindingHelper, and tick flips the flag once for each press that method_1436 reports, then
 * shows the new state to field_1724. isEnabled and toggle let other code read and flip the flag.
 * init must run before tick, because tick dereferences fullbrightKey.
 */
package com.tornemex.mod.features;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class FullbrightManager {
    private static class_304 fullbrightKey;
    private static boolean active = false;

    public static void init() {
        fullbrightKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.tornemex.fullbright",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.tornemex.general"
        ));
    }

    public static void tick(class_310 client) {
        // The loop drains every queued press, so two presses within one tick flip the flag twice
        // and leave it where it began.
        while (fullbrightKey.method_1436()) {
            active = !active;
            // The flag still flips when field_1724 is null; only the message is skipped.
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§bFullbright: " + (active ? "§aON" : "§cOFF")), true);
            }
        }
    }

    public static boolean isEnabled() {
        return active;
    }

    /**
     * Flips the flag without posting a message; the settings screen uses this when its Fullbright
     * card is clicked.
     */
    public static void toggle() {
        active = !active;
    }
}
