// Stand-in for Minecraft's GameOptions (not the game): the attack and use keys (mouse buttons 0 and 1).
package net.minecraft;

/**
 * Holds only the attack and use key bindings, unlike Minecraft's full option set.
 */
public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
}
