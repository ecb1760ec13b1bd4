/*
 * Registers a toggle key, flips a shared on/off flag for it and reports the new state to the
 * player. tick has to run after init, and other code reads the flag through isActive.
 */
package com.tornemex.mod.features;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class FullbrightManager {
    private static class_304 fullbrightKey;
    private static boolean active = false;

    public static void init() {
        // Default-Taste: 'G'
        fullbrightKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.tornemex.fullbright",
                class_3675.class_307.field_1668,
                71,
                "category.tornemex.general"
        ));
    }

    public static void tick(class_310 client) {
        // The loop toggles once for each pass in which method_1436 returns true, so two passes in
        // one tick leave the state unchanged. The message is skipped while field_1724 is null.
        while (fullbrightKey.method_1436()) {
            active = !active;
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§bFullbright: " + (active ? "§aON" : "§cOFF")), true);
            }
        }
    }

    public static boolean isActive() {
        return active;
    }
}
