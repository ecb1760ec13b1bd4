/*
 * Draws a settings screen with a sidebar of tabs and, for the General and HUD tabs, cards whose
 * switches show the fullbright flag and the HUD flags. Rendering and click handling share the
 * currentTab string and the same hard-coded rectangles, so method_25402 must change in step with
 * method_25394, or clicks will miss what is drawn. Clicking a card flips the static flag it
 * displays. The bottom button, like method_25419, opens the parent screen again.
 */
package com.tornemex.mod.gui;

import com.tornemex.mod.features.FullbrightManager;
import com.tornemex.mod.hud.HUDManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public class NovaSettingsScreen extends class_437 {
    private final class_437 parent;
    /**
     * Selects which cards are drawn and clickable; only "General" and "HUD" have cards, so the
     * other tabs show an empty content area.
     */
    private String currentTab = "General";

    public NovaSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("TorneMex Settings"));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Called before the custom panels, so the background super draws stays under them.
        super.method_25394(context, mouseX, mouseY, delta);
        // Hintergrund abdunkeln
        context.method_25294(0, 0, field_22789, field_22790, 0xD0000000);

        int w = this.field_22789;
        int h = this.field_22790;

        // --- MODERNE SIDEBAR (LINKS) ---
        drawRect(context, 0, 0, 140, h, 0xEE0B0B0E);
        // A 1-pixel strip at x 139 forms the right edge inside the sidebar's 140-pixel width.
        drawRect(context, 139, 0, 1, h, 0x33FFFFFF);

        // Logo in der Sidebar
        context.method_25303(this.field_22793, "§b§lNOVA§fCLIENT", 20, 20, 0xFFFFFF);
        context.method_25303(this.field_22793, "§7Next Level Experience", 20, 32, 0xAAAAAA);

        // Tab Buttons (Links)
        drawTab(context, "General", 60, mouseX, mouseY);
        drawTab(context, "Visuals", 85, mouseX, mouseY);
        drawTab(context, "HUD", 110, mouseX, mouseY);
        drawTab(context, "Cosmetics", 135, mouseX, mouseY);

        // --- CONTENT BEREICH (RECHTS) ---
        int contentX = 160;
        context.method_25303(this.field_22793, "§lSettings", contentX, 20, 0xFFFFFF);
        context.method_25303(this.field_22793, "§7Konfiguriere deinem Client nach deinen Wünschen. §f(Build 021)", contentX, 32, 0xAAAAAA);
        
        // Linie unter dem Titel
        drawRect(context, contentX, 50, 100, 2, 0xFF2ECC71);

        // Beispiel Karten je nach Tab
        if (currentTab.equals("General")) {
            drawSettingCard(context, contentX, 70, 200, 50, "Fullbright", "Macht alles komplett hell.", FullbrightManager.isEnabled(), 0);
            drawSettingCard(context, contentX + 220, 70, 200, 50, "Zoom", "Zoome mit einer Taste.", true, 1);
        } else if (currentTab.equals("HUD")) {
            drawSettingCard(context, contentX, 70, 200, 50, "FPS Display", "Zeigt deine FPS an.", HUDManager.showFPS, 2);
            drawSettingCard(context, contentX + 220, 70, 200, 50, "CPS Counter", "Zeigt Klicks pro Sekunde.", HUDManager.showCPS, 3);
            drawSettingCard(context, contentX, 130, 200, 50, "Armor HUD", "Zeigt deinen Rüstungsstatus.", HUDManager.showArmor, 4);
        }

        // Unten rechts: Speichern Button
        int btnW = 200;
        int btnH = 30;
        // Centres the button in the space right of contentX; for a width of 640, btnX = 160 + (640
        // - 160 - 200) / 2 = 300.
        int btnX = contentX + (w - contentX - btnW) / 2;
        int btnY = h - 50;
        drawRect(context, btnX, btnY, btnW, btnH, 0xAA2ECC71);
        context.method_25300(this.field_22793, "Einstellungen speichern", btnX + btnW / 2, btnY + 10, 0xFFFFFF);
    }

    private void drawTab(class_332 context, String name, int y, int mx, int my) {
        // The strict comparisons leave the border pixels out, which matches isHovering.
        boolean hovered = mx > 10 && mx < 130 && my > y && my < y + 20;
        boolean selected = currentTab.equals(name);
        
        // Selection is checked before hover, so the selected tab keeps its highlight while the
        // cursor is over it.
        if (selected) {
            drawRect(context, 10, y, 120, 20, 0x332ECC71);
            drawRect(context, 10, y, 2, 20, 0xFF2ECC71);
        } else if (hovered) {
            drawRect(context, 10, y, 120, 20, 0x11FFFFFF);
        }
        
        context.method_25303(this.field_22793, (selected ? "§a" : "§7") + name, 25, y + 6, 0xFFFFFF);
    }

    private void drawSettingCard(class_332 context, int x, int y, int w, int h, String title, String desc, boolean enabled, int id) {
        drawRect(context, x, y, w, h, 0x8811111B);
        drawRect(context, x, y, 1, h, 0x33FFFFFF); // Linker Rand
        
        context.method_25303(this.field_22793, "§f" + title, x + 10, y + 10, 0xFFFFFF);
        context.method_25303(this.field_22793, "§8" + desc, x + 10, y + 22, 0xAAAAAA);

        // Toggle Switch
        int swX = x + w - 40;
        // Centres the 12-pixel switch vertically; for a 50-pixel card, swY = y + 19.
        int swY = y + (h - 12) / 2;
        drawRect(context, swX, swY, 30, 12, enabled ? 0xAA2ECC71 : 0xAA333333);
        // The knob sits at the right end of the switch when enabled and at the left end otherwise.
        drawRect(context, enabled ? swX + 18 : swX + 2, swY + 2, 10, 8, 0xFFFFFFFF);
        context.method_25303(this.field_22793, enabled ? "§aON" : "§cOFF", swX + 35, swY + 2, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Tab Klicks
        if (mouseX > 10 && mouseX < 130) {
            if (mouseY > 60 && mouseY < 80) currentTab = "General";
            if (mouseY > 85 && mouseY < 105) currentTab = "Visuals";
            if (mouseY > 110 && mouseY < 130) currentTab = "HUD";
            if (mouseY > 135 && mouseY < 155) currentTab = "Cosmetics";
        }

        // Toggle Klicks
        int contentX = 160;
        // currentTab is read after the tab update above, but the tab column (x below 130) and the
        // cards (x from 160) never overlap, so one click cannot do both.
        if (currentTab.equals("General")) {
            // The whole card is the hit area, not just the drawn switch.
            if (isHovering(mouseX, mouseY, contentX, 70, 200, 50)) FullbrightManager.toggle();
        } else if (currentTab.equals("HUD")) {
            if (isHovering(mouseX, mouseY, contentX, 70, 200, 50)) HUDManager.showFPS = !HUDManager.showFPS;
            if (isHovering(mouseX, mouseY, contentX + 220, 70, 200, 50)) HUDManager.showCPS = !HUDManager.showCPS;
            if (isHovering(mouseX, mouseY, contentX, 130, 200, 50)) HUDManager.showArmor = !HUDManager.showArmor;
        }

        // Speichern Button
        if (isHovering(mouseX, mouseY, contentX + (field_22789 - contentX - 200) / 2, field_22790 - 50, 200, 30)) {
            this.field_22787.method_1507(parent);
        }

        // The click is always passed on to super, even after it was handled here.
        return super.method_25402(mouseX, mouseY, button);
    }

    private boolean isHovering(double mx, double my, int x, int y, int w, int h) {
        return mx > x && mx < x + w && my > y && my < y + h;
    }

    private void drawRect(class_332 context, int x, int y, int w, int h, int color) {
        // Turns width and height into the second corner that method_25294 takes.
        context.method_25294(x, y, x + w, y + h, color);
    }

    @Override
    public void method_25419() { this.field_22787.method_1507(parent); }
}
