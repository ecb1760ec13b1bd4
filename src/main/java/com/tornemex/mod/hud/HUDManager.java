/*
 * Keeps public static switches for the HUD elements and a record of left-click times, and draws
 * the enabled elements as stacked boxes from the top-left corner. onLeftClick adds times to the
 * deque, getCPS trims it to the last second on each read, and render calls getCPS while drawing.
 * The settings screen flips showFPS, showCPS and showArmor directly; showCoords is not read in
 * this code.
 */
package com.tornemex.mod.hud;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class HUDManager {
    public static boolean showFPS = true;
    public static boolean showCPS = true;
    public static boolean showArmor = true;
    public static boolean showCoords = false;

    /** The times of the left clicks of the last second. */
    private static final Deque<Long> leftClicks = new ArrayDeque<>();

    public static void onLeftClick() {
        // Only the timestamp is stored here; old entries are removed later, in getCPS.
        leftClicks.addLast(System.currentTimeMillis());
    }

    public static void onRightClick() {}

    public static int getCPS() {
        // A sliding window: clicks older than 1000 ms drop out, so steady clicking at 5 per second
        // shows 5.
        while (!leftClicks.isEmpty() && System.currentTimeMillis() - leftClicks.peekFirst() > 1000) leftClicks.removeFirst();
        return leftClicks.size();
    }

    public static void render(class_332 context, float delta) {
        class_310 client = class_310.method_1551();
        class_327 tr = client.field_1772;
        // y moves down 18 pixels per drawn box, so a hidden element leaves no gap; with FPS off,
        // the CPS box moves up to y 5.
        int y = 5;
        int spacing = 18;

        // --- MODERNE BOX FÜR FPS ---
        if (showFPS) {
            String fpsText = "§bFPS: §f" + client.method_47599();
            // The box is 10 pixels wider than the text, and the text starts at x 10, 5 pixels
            // inside the box at x 5.
            drawModernBox(context, 5, y, tr.method_1727(fpsText) + 10, 14);
            context.method_25303(tr, fpsText, 10, y + 3, 0xFFFFFF);
            y += spacing;
        }

        // --- MODERNE BOX FÜR CPS ---
        if (showCPS) {
            String cpsText = "§bCPS: §f" + getCPS();
            drawModernBox(context, 5, y, tr.method_1727(cpsText) + 10, 14);
            context.method_25303(tr, cpsText, 10, y + 3, 0xFFFFFF);
            y += spacing;
        }

        // --- ARMOR HUD ---
        if (showArmor && client.field_1724 != null) {
            int armorX = 5;
            int armorY = y;
            drawModernBox(context, armorX, armorY, 100, 20);
            context.method_25303(tr, "§7Armor:", armorX + 5, armorY + 5, 0xFFFFFF);
            
            // Only non-empty stacks take a slot, 12 pixels apart, starting 50 pixels into the box
            // to clear the label.
            int iconX = armorX + 50;
            for (class_1799 stack : client.field_1724.method_5661()) {
                if (!stack.method_7960()) {
                    context.method_51427(stack, iconX, armorY + 2);
                    iconX += 12;
                }
            }
        }
    }

    private static void drawModernBox(class_332 context, int x, int y, int width, int height) {
        // Hintergrund (halbtransparent dunkelgrau/schwarz)
        context.method_25294(x, y, x + width, y + height, 0x8811111B);
        // Linker Akzentrahmen
        context.method_25294(x, y, x + 1, y + height, 0xFF89B4FA);
    }
}
