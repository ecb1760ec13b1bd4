// Stand-in for Minecraft's SplashOverlay (not the game): a plain loading screen whose render takes the
// reload's progress and removes the overlay once the reload is complete.
package net.minecraft;

public class class_425 extends class_4071 {
    private final class_310 field_18217;
    private final class_4011 field_17767;
    private final boolean field_18219;
    private float field_17770;

    public class_425(class_310 client, class_4011 reload, boolean reloading) {
        this.field_18217 = client;
        this.field_17767 = reload;
        this.field_18219 = reloading;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        field_17770 = field_17767.method_18229();
        int width = context.method_51421(), height = context.method_51443();
        context.method_25294(0, 0, width, height, 0xFFEF323D);
        context.method_25294(width / 4, height * 3 / 4, width / 4 + (int) (width / 2 * field_17770), height * 3 / 4 + 8, 0xFFFFFFFF);
        // No fade-out as in Minecraft: the overlay is dropped in the very frame the reload
        // completes.
        if (field_17767.method_18787()) field_18217.method_18502(null);
    }
}
