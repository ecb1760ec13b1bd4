/*
 * Builds a settings menu of labeled toggle buttons in three sections and draws a header and side
 * panel behind them. Fullbright state lives in FullbrightManager, and the FPS, CPS and armor flags
 * are static fields, so their labels reflect earlier choices whenever the buttons are rebuilt.
 * Cape and wings keep their state only in their button labels, so they start at OFF each time
 * method_25426 runs. The footer button and method_25419 both hand control back to the parent given
 * at construction.
 */
package com.tornemex.mod.gui;

import com.tornemex.mod.features.FullbrightManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * The central hub for all TorneMex modifications.
 * Divided into Modules, HUD, and Cosmetics.
 */
public class NovaSettingsScreen extends class_437 {
    /**
     * Screen reopened on close; stored exactly as passed in.
     */
    private final class_437 parent;
    
    /**
     * Static, so one set of flags is shared by every instance; these are the starting values, and
     * only this class's buttons change them.
     */
    private static boolean showFPS = true;
    private static boolean showCPS = false;
    private static boolean showArmor = true;

    public NovaSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("TorneMex Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Two columns, each 160 wide with a 20 gap: left starts at centerX - 170, right at centerX
        // + 10. With width 400, centerX is 200, giving 30..190 and 210..370.
        int centerX = this.field_22789 / 2;
        int startY = 60;
        int buttonWidth = 160;
        int spacing = 24;

        // --- MODULES SECTION ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Fullbright: " + (FullbrightManager.isEnabled() ? "§aON" : "§cOFF")), (button) -> {
            // Toggle first, then read isEnabled, so the new label shows the state after the click.
            FullbrightManager.toggle();
            button.method_25355(class_2561.method_43470("Fullbright: " + (FullbrightManager.isEnabled() ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, startY, buttonWidth, 20).method_46431());

        // Label is fixed text and the callback is empty, so this button never changes.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Zoom: §aENABLED"), (button) -> {
            // Display only, clicking does nothing
        }).method_46434(centerX + 10, startY, buttonWidth, 20).method_46431());

        // --- HUD SECTION ---
        int hudY = startY + 45;
        // Initial label comes from the static flag, so rebuilding the buttons keeps the earlier
        // choice.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("FPS Display: " + (showFPS ? "§aON" : "§cOFF")), (button) -> {
            showFPS = !showFPS;
            button.method_25355(class_2561.method_43470("FPS Display: " + (showFPS ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, hudY, buttonWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("CPS Counter: " + (showCPS ? "§aON" : "§cOFF")), (button) -> {
            showCPS = !showCPS;
            button.method_25355(class_2561.method_43470("CPS Counter: " + (showCPS ? "§aON" : "§cOFF")));
        }).method_46434(centerX + 10, hudY, buttonWidth, 20).method_46431());

        // Armor sits in the left column one row below FPS: 105 + 24 = 129.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Armor HUD: " + (showArmor ? "§aON" : "§cOFF")), (button) -> {
            showArmor = !showArmor;
            button.method_25355(class_2561.method_43470("Armor HUD: " + (showArmor ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, hudY + spacing, buttonWidth, 20).method_46431());

        // --- COSMETICS SECTION ---
        int cosmY = hudY + (spacing * 2) + 15;
        // cosmY = 105 + 48 + 15 = 168.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Nova Cape: §cOFF"), (button) -> {
            // State is read back from the button label
            boolean active = button.method_25369().getString().contains("OFF");
            // A label containing OFF flips to ON; an ON label has no OFF in it, so it flips back
            // to OFF.
            button.method_25355(class_2561.method_43470("Nova Cape: " + (active ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, cosmY, buttonWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Wings: §cOFF"), (button) -> {
            boolean active = button.method_25369().getString().contains("OFF");
            button.method_25355(class_2561.method_43470("Wings: " + (active ? "§aON" : "§cOFF")));
        }).method_46434(centerX + 10, cosmY, buttonWidth, 20).method_46431());

        // Footer
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§fFertig / Speichern"), (button) -> {
            // Footer is pinned 40 above the bottom edge, so it moves with the height.
            this.field_22787.method_1507(parent);
        }).method_46434(centerX - 100, this.field_22790 - 40, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;

        // --- DECORATIVE HEADER ---
        // Draw a "Settings" panel at the top
        drawRoundedRect(context, centerX - 190, 10, 380, 40, 0xAA11111B);
        // Text at y 25 is centered on centerX inside the header panel spanning y 10 to 50.
        context.method_25300(this.field_22793, "§b§lNOVA§fCLIENT §r- §7Build 017", centerX, 25, 0xFFFFFF);

        // --- SECTION LABELS ---
        context.method_25303(this.field_22793, "§l➤ MODULES", centerX - 170, 48, 0x89B4FA);
        // Section label heights are fixed numbers sitting just above each section's buttons (48
        // over 60, 93 over 105, 153 over 168); changing startY or spacing needs these updated too.
        context.method_25303(this.field_22793, "§l➤ HUD SETTINGS", centerX - 170, 93, 0xA6E3A1);
        context.method_25303(this.field_22793, "§l➤ COSMETICS", centerX - 170, 153, 0xF5C2E7);

        // Side Info Panel
        drawRoundedRect(context, 10, 60, 120, this.field_22790 - 80, 0x8811111B);
        // The name is read again on every frame.
        context.method_25303(this.field_22793, "§7User: §b" + this.field_22787.method_1548().method_1676(), 20, 75, 0xFFFFFF);
        context.method_25303(this.field_22793, "§7Build: §f017", 20, 95, 0xFFFFFF);

        // Drawn last so the buttons draw over the side panel and header; alone, since super would
        // draw the background again over both.
        for (class_364 child : this.method_25396()) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Fills the area, then paints a one-pixel top edge in a fixed color that ignores the color
     * argument.
     */
    private void drawRoundedRect(class_332 context, int x, int y, int width, int height, int color) {
        // Simple flat rect, corners are not actually rounded
        context.method_25294(x, y, x + width, y + height, color);
        // Subtle border
        context.method_25294(x, y, x + width, y + 1, 0xFF89B4FA);
    }

    @Override
    public void method_25419() {
        // Same step as the footer button, so both ways out return to the same parent.
        this.field_22787.method_1507(this.parent);
    }
}
