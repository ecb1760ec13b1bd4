/*
 * Draws a settings screen with a tab sidebar, a grid of setting cards for the selected tab and a
 * bottom button, and turns clicks into tab changes and feature toggles. The draw pass and the
 * click handler share currentTab and hard-coded pixel layouts, so coordinates in one must match
 * the other. Card states are read live from FullbrightManager and HUDManager static state, and a
 * click flips that state at once. The bottom button and method_25419 both hand control back to the
 * parent passed in at construction.
 */
package com.tornemex.mod.gui;

import com.tornemex.mod.features.FullbrightManager;
import com.tornemex.mod.hud.HUDManager;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;

public class NovaSettingsScreen extends class_437 {
    /**
     * Screen restored by the bottom button and by method_25419, so leaving returns to where this
     * screen was opened from.
     */
    private final class_437 parent;
    /**
     * Selected tab, set by clicks and compared by string in both drawing and click handling. Only
     * General and HUD have cards, so Visuals and Cosmetics show an empty content area.
     */
    private String currentTab = "General";

    public NovaSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("TorneMex Settings"));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawn first so every later rectangle and text sits on top of it.
        this.method_25420(context, mouseX, mouseY, delta);

        int w = this.field_22789;
        int h = this.field_22790;

        // Modern Sidebar Background
        drawRect(context, 0, 0, 140, h, 0xEE0B0B0E);
        drawRect(context, 139, 0, 1, h, 0x33FFFFFF); // Sidebar separator

        // Logo/Title in Sidebar
        context.method_25303(this.field_22793, "§b§lNOVA§fCLIENT", 20, 20, 0xFFFFFF);
        context.method_25303(this.field_22793, "§7Next Level Experience", 20, 32, 0xAAAAAA);

        // Sidebar Tabs
        drawTab(context, "General", 60, mouseX, mouseY);
        drawTab(context, "Visuals", 85, mouseX, mouseY);
        drawTab(context, "HUD", 110, mouseX, mouseY);
        drawTab(context, "Cosmetics", 135, mouseX, mouseY);

        // Content Area
        int contentX = 160;
        context.method_25303(this.field_22793, "§lSettings", contentX, 20, 0xFFFFFF);
        context.method_25303(this.field_22793, "§7Konfiguriere deinen Client nach deinen Wünschen.", contentX, 32, 0xAAAAAA);
        drawRect(context, contentX, 50, 100, 2, 0xFF2ECC71);

        // Example Settings Grid
        if (currentTab.equals("General")) {
            drawSettingCard(context, contentX, 70, 200, 50, "Fullbright", "Macht alles komplett hell.", com.tornemex.mod.features.FullbrightManager.isEnabled(), 0);
            drawSettingCard(context, contentX + 220, 70, 200, 50, "Zoom", "Zoome mit einer Taste.", true, 1);
        } else if (currentTab.equals("HUD")) {
            drawSettingCard(context, contentX, 70, 200, 50, "FPS Display", "Zeigt deine FPS an.", com.tornemex.mod.hud.HUDManager.showFPS, 2);
            drawSettingCard(context, contentX + 220, 70, 200, 50, "CPS Counter", "Zeigt Klicks pro Sekunde.", com.tornemex.mod.hud.HUDManager.showCPS, 3);
            drawSettingCard(context, contentX, 130, 200, 50, "Armor HUD", "Zeigt deinen Rüstungsstatus.", com.tornemex.mod.hud.HUDManager.showArmor, 4);
        }

        // Bottom Buttons
        int btnW = 200;
        int btnH = 30;
        // Centers the button in the space right of the sidebar: with a width of 800, 160 + (800 -
        // 160 - 200) / 2 = 380. The click handler recomputes this same formula, so both must
        // change together.
        int btnX = contentX + (w - contentX - btnW) / 2;
        int btnY = h - 50;
        drawRect(context, btnX, btnY, btnW, btnH, 0xAA2ECC71); // Green save button
        context.method_25300(this.field_22793, "Einstellungen speichern", btnX + btnW / 2, btnY + 10, 0xFFFFFF);

        // The widgets alone run after the custom drawing: super would draw the background again
        // over it.
        for (class_364 child : this.method_25396()) if (child instanceof class_4068 drawable) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawTab(class_332 context, String name, int y, int mx, int my) {
        // Strict on every edge and matching the ranges in the click handler, e.g. for y = 60 the
        // tab reacts only to 60 < mouseY < 80.
        boolean hovered = mx > 10 && mx < 130 && my > y && my < y + 20;
        boolean selected = currentTab.equals(name);

        // Selection takes priority, so a hovered selected tab keeps its green look.
        if (selected) {
            drawRect(context, 10, y, 120, 20, 0x332ECC71); // Green tint
            drawRect(context, 10, y, 2, 20, 0xFF2ECC71); // Green accent
        } else if (hovered) {
            drawRect(context, 10, y, 120, 20, 0x11FFFFFF);
        }

        context.method_25303(this.field_22793, (selected ? "§a" : "§7") + name, 25, y + 6, 0xFFFFFF);
    }

    private void drawSettingCard(class_332 context, int x, int y, int w, int h, String title, String desc, boolean enabled, int id) {
        drawRect(context, x, y, w, h, 0x8811111B);
        drawRect(context, x, y, 1, h, 0x33FFFFFF);
        context.method_25303(this.field_22793, "§f" + title, x + 10, y + 10, 0xFFFFFF);
        context.method_25303(this.field_22793, "§8" + desc, x + 10, y + 22, 0xAAAAAA);
        
        // Simple Toggle
        int swX = x + w - 40;
        // Centers the 12-pixel switch vertically: a card at y = 70 with h = 50 puts it at 70 + 19
        // = 89, and for x = 160, w = 200 it starts at swX = 320.
        int swY = y + (h - 12) / 2;
        drawRect(context, swX, swY, 30, 12, enabled ? 0xAA2ECC71 : 0xAA333333);
        // The 10-wide knob sits at the right end of the 30-wide track when on (+18) and at the
        // left end when off (+2).
        drawRect(context, enabled ? swX + 18 : swX + 2, swY + 2, 10, 8, 0xFFFFFFFF);
        context.method_25303(this.field_22793, enabled ? "§aON" : "§cOFF", swX + 35, swY + 2, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Tab-Auswahl in der Sidebar
        if (mouseX > 10 && mouseX < 130) {
            // A point on a border, such as mouseY = 80, selects nothing and keeps the current tab.
            if (mouseY > 60 && mouseY < 80) currentTab = "General";
            if (mouseY > 85 && mouseY < 105) currentTab = "Visuals";
            if (mouseY > 110 && mouseY < 130) currentTab = "HUD";
            if (mouseY > 135 && mouseY < 155) currentTab = "Cosmetics";
        }

        // Toggle Logik der Einstellungskarten
        int contentX = 160;
        // Runs after tab selection, so it sees the updated tab; the sidebar ends at x 130 and
        // cards start at 160, so one click never does both. The whole card area toggles, not only
        // the drawn switch.
        if (currentTab.equals("General")) {
            if (isHovering(mouseX, mouseY, contentX, 70, 200, 50)) {
                com.tornemex.mod.features.FullbrightManager.toggle();
            }
        } else if (currentTab.equals("HUD")) {
            if (isHovering(mouseX, mouseY, contentX, 70, 200, 50)) com.tornemex.mod.hud.HUDManager.showFPS = !com.tornemex.mod.hud.HUDManager.showFPS;
            if (isHovering(mouseX, mouseY, contentX + 220, 70, 200, 50)) com.tornemex.mod.hud.HUDManager.showCPS = !com.tornemex.mod.hud.HUDManager.showCPS;
            if (isHovering(mouseX, mouseY, contentX, 130, 200, 50)) com.tornemex.mod.hud.HUDManager.showArmor = !com.tornemex.mod.hud.HUDManager.showArmor;
        }

        // Save button
        if (isHovering(mouseX, mouseY, contentX + (this.field_22789 - contentX - 200) / 2, this.field_22790 - 50, 200, 30)) {
            this.field_22787.method_1507(parent);
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    private boolean isHovering(double mx, double my, int x, int y, int w, int h) {
        // Strict comparisons, so points exactly on a rectangle's edge count as outside.
        return mx > x && mx < x + w && my > y && my < y + h;
    }

    private void drawRect(class_332 context, int x, int y, int w, int h, int color) {
        // Converts width and height into the far-corner coordinates that method_25294 takes.
        context.method_25294(x, y, x + w, y + h, color);
    }

    @Override
    public void method_25419() {
        // Same result as the bottom button: the parent screen becomes current again.
        this.field_22787.method_1507(parent);
    }
}
