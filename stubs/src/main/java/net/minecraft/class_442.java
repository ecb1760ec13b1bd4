// Stand-in for Minecraft's TitleScreen (not the game).
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { super(class_2561.method_43470("Title Screen")); }

    /**
     * Adds no buttons, unlike Minecraft's title screen.
     */
    @Override
    protected void method_25426() {}

    /** The title screen draws its own panorama, so the base background is left out. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { super.method_25394(context, mouseX, mouseY, delta); }
}
