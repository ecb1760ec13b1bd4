/*
 * Records wall-clock millisecond timestamps for left and right clicks in two shared static lists,
 * which the click hooks fill and render reads. Each render call first drops entries older than one
 * second, so each list's size is the click rate for that button. It then draws a stack of text
 * lines: a title, the current FPS, the server address when one is available, and both click
 * counts. When client.field_1690.field_1842 is true, render returns before pruning or drawing
 * anything.
 */
package com.tornemex.mod.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class HUDManager {
    private static final class_310 client = class_310.method_1551();
    /**
     * Entries are removed only inside render, so clicks keep accumulating while render is not
     * being called.
     */
    private static final List<Long> leftClicks = new ArrayList<>();
    private static final List<Long> rightClicks = new ArrayList<>();

    public static void onLeftClick() {
        leftClicks.add(System.currentTimeMillis());
    }

    public static void onRightClick() {
        rightClicks.add(System.currentTimeMillis());
    }

    public static void render(class_332 context, float tickDelta) {
        if (client.field_1690.field_1842) return;

        // Keep only clicks from the last second
        long now = System.currentTimeMillis();
        // The test is strictly greater than 1000, so a click exactly one second old still counts:
        // at now = 5000 a click at 4000 stays and one at 3999 is dropped.
        leftClicks.removeIf(time -> now - time > 1000);
        rightClicks.removeIf(time -> now - time > 1000);

        // Each drawn line adds 10 to startY, giving rows at 5, 15, 25 and 35; when the IP line is
        // skipped, the click counts move up to 25.
        int startY = 5;

        // TorneMex Branding
        String title = "§bTorneMex §7v1.0.0";
        context.method_25303(client.field_1772, title, 5, startY, 0xFFFFFFFF);
        startY += 10;

        // FPS
        int fps = client.method_47599();
        String fpsText = "§fFPS: §a" + fps;
        context.method_25303(client.field_1772, fpsText, 5, startY, 0xFFFFFFFF);
        startY += 10;

        // Server IP
        if (client.method_1562() != null && client.method_1558() != null) {
            String serverText = "§fIP: §7" + client.method_1558().field_3761;
            context.method_25303(client.field_1772, serverText, 5, startY, 0xFFFFFFFF);
            startY += 10;
        }

        // CPS (left | right)
        String cpsText = "§fCPS: §b" + leftClicks.size() + " §7| §b" + rightClicks.size();
        context.method_25303(client.field_1772, cpsText, 5, startY, 0xFFFFFFFF);
    }
}
