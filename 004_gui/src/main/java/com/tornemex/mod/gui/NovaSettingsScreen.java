/*
 * Builds a settings screen with a row of module buttons, a row of cosmetic buttons and a done
 * button, then draws a header, section headings and a side panel around them. Fullbright reads and
 * flips its state through FullbrightManager, while the cape and wings buttons keep their state
 * only in their own label text. Both the done button and closing the screen reopen the screen
 * passed to the constructor.
 */
package com.tornemex.mod.gui;

import com.tornemex.mod.features.FullbrightManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class NovaSettingsScreen extends class_437 {
    /**
     * Screen shown again when this one closes or the done button is pressed.
     */
    private final class_437 parent;

    public NovaSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("TorneMex Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Two 160-wide columns sit 20 pixels apart around the center: for a width of 400, centerX
        // is 200, the left column spans 30 to 190 and the right 210 to 370.
        int centerX = field_22789 / 2;
        int startY = 60;
        int buttonWidth = 160;
        // The cosmetics row sits at startY plus two spacings, 60 + 48 = 108, leaving room for the
        // COSMETICS heading drawn at 88.
        int spacing = 24;

        // Modul-Einstellungen
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Fullbright: " + (FullbrightManager.isEnabled() ? "§aON" : "§cOFF")), button -> {
            // Toggle first so the new label shows the state after the click.
            FullbrightManager.toggle();
            button.method_25355(class_2561.method_43470("Fullbright: " + (FullbrightManager.isEnabled() ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, startY, buttonWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Zoom: §aENABLED"), button -> {
        }).method_46434(centerX + 10, startY, buttonWidth, 20).method_46431());

        // Cosmetics Schalter (Nova Cape & Wings)
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Nova Cape: §cOFF"), button -> {
            // The label is the only state: text containing OFF means this click turns it on,
            // otherwise off. It starts at OFF again each time these buttons are rebuilt.
            boolean active = button.method_25369().getString().contains("OFF");
            button.method_25355(class_2561.method_43470("Nova Cape: " + (active ? "§aON" : "§cOFF")));
        }).method_46434(centerX - 170, startY + spacing * 2, buttonWidth, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Wings: §cOFF"), button -> {
            boolean active = button.method_25369().getString().contains("OFF");
            button.method_25355(class_2561.method_43470("Wings: " + (active ? "§aON" : "§cOFF")));
        }).method_46434(centerX + 10, startY + spacing * 2, buttonWidth, 20).method_46431());

        // The 200-wide button is centered (centerX - 100) and kept 40 pixels above the bottom
        // edge.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§fFertig / Speichern"), button -> {
            field_22787.method_1507(parent);
        }).method_46434(centerX - 100, field_22790 - 40, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first and widgets last, so panels and text stay under the buttons. The widgets
        // are drawn alone: super would draw the background a second time, over the panels.
        this.method_25420(context, mouseX, mouseY, delta);

        // Header and headings share the same center as the buttons placed in the init method.
        int centerX = field_22789 / 2;

        // Header
        drawRoundedRect(context, centerX - 190, 10, 380, 40, 0xAA11111B);
        context.method_25300(this.field_22793, "§b§lNOVA§fCLIENT §r- §7Settings & Cosmetics", centerX, 25, 0xFFFFFF);

        // Sektions-Überschriften mit Farbe
        context.method_25303(this.field_22793, "§l➤ MODULES", centerX - 170, 48, 0x89B4FA);
        context.method_25303(this.field_22793, "§l➤ COSMETICS", centerX - 170, 88, 0xF5C2E7);

        // Dekoratives Panel zur Linken
        drawRoundedRect(context, 10, 60, 100, field_22790 - 80, 0x8811111B);
        context.method_25303(this.field_22793, "§7Status:", 20, 75, 0xFFFFFF);
        context.method_25303(this.field_22793, "§aOnline", 20, 85, 0x00FF00);

        context.method_25303(this.field_22793, "§7User:", 20, 110, 0xFFFFFF);
        context.method_25303(this.field_22793, "§b" + this.field_22787.method_1548().method_1676(), 20, 120, 0xFFFFFF);

        for (class_364 child : this.method_25396()) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    // Plain filled rectangle with a one-pixel accent line along the top edge
    private void drawRoundedRect(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + height, color);
        // Drawn after the fill so the accent line stays visible on the top pixel row.
        context.method_25294(x, y, x + width, y + 1, 0xFF89B4FA);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }
}
