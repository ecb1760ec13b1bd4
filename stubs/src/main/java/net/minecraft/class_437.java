// Stand-in for Minecraft's Screen (not the game): keeps its children, hands a click to the one under it,
// and draws its background and then the buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public class_2561 method_25440() { return field_22785; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        // Only buttons are drawn; Minecraft draws every added drawable.
        for (class_364 child : children) if (child instanceof class_4185 button) button.method_25394(context, mouseX, mouseY, delta);
    }

    /** renderBackground: out of game the panorama (one plain colour here), then a darkening. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22787.field_1724 == null) context.method_25294(0, 0, field_22789, field_22790, 0xFF5A8FC8);
        context.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Clicks go to a copy of the list, so an action that re-inits the screen cannot break the
        // loop; unlike Minecraft, no child gets focus.
        for (class_364 child : List.copyOf(children)) if (child.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    /** charTyped */
    public boolean method_25400(char chr, int modifiers) { return false; }

    /** close */
    public void method_25419() { field_22787.method_1507(null); }

    public void method_25393() {}

    public void method_25432() {}

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_364 child) { children.remove(child); }

    public List<? extends class_364> method_25396() { return children; }
}
