/*
 * Draws a small text overlay in the top-left corner with a version label, the frame rate, a server
 * address line and left/right clicks per second. The click handlers add millisecond timestamps to
 * two shared lists. Each render call first drops entries older than one second, so each list's
 * size is the number of clicks in the last second. Nothing is drawn or pruned while the options
 * flag field_1842 is true.
 */
package com.tornemex.mod.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;

public class HUDManager {
    private static final class_310 client = class_310.method_1551();

    /**
     * Entries are millisecond timestamps that only render removes, so between renders the lists
     * keep growing with every click.
     */
    private static final List<Long> leftClicks = new ArrayList<>();
    private static final List<Long> rightClicks = new ArrayList<>();

    public static void onLeftClick() {
        leftClicks.add(System.currentTimeMillis());
    }

    public static void onRightClick() {
        rightClicks.add(System.currentTimeMillis());
    }

    public static void render(class_332 context, float delta) {
        if (client.field_1690.field_1842) return;

        long now = System.currentTimeMillis();
        // A timestamp is kept while it is at most 1000 ms old: a click at 1000 still counts at now
        // = 2000 but is removed at 2001.
        leftClicks.removeIf(time -> now - time > 1000);
        rightClicks.removeIf(time -> now - time > 1000);

        // Lines start at y = 5 and step down 10 pixels each; the IP line is skipped when
        // method_1562 or method_1558 returns null, which moves the CPS line up one slot.
        int y = 5;
        String versionText = "§bTorneMex §7v1.0.1";
        context.method_25303(client.field_1772, versionText, 5, y, -1);
        y += 10;

        int fps = client.method_47599();
        String fpsText = "§fFPS: §a" + fps;
        context.method_25303(client.field_1772, fpsText, 5, y, -1);
        y += 10;

        if (client.method_1562() != null && client.method_1558() != null) {
            String serverText = "§fIP: §7" + client.method_1558().field_3761;
            context.method_25303(client.field_1772, serverText, 5, y, -1);
            y += 10;
        }

        String cpsText = "§fCPS: §b" + leftClicks.size() + " §7| §b" + rightClicks.size();
        context.method_25303(client.field_1772, cpsText, 5, y, -1);
    }
}
