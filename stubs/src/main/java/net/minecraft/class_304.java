// Stand-in for Minecraft's KeyBinding (not the game): counts the presses of its key until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String id;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    /** wasPressed: takes one press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** isPressed: held down now. */
    public boolean method_1434() { return pressed; }

    /** The host's key or mouse event for every binding on that key. */
    public static void press(class_3675.class_307 type, int code, boolean down) {
        for (class_304 key : ALL) {
            if (key.type == type && key.code == code) {
                key.pressed = down;
                if (down) key.timesPressed++;
            }
        }
    }

    @Override
    public String toString() { return id + " [" + (type == class_3675.class_307.field_1668 ? (char) code : "mouse " + code) + "] in " + category; }
}
