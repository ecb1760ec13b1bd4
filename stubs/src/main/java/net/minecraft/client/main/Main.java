// Stand-in for the game's start (not the game): the host of the example. It starts the client in the
// current directory (the run directory), calls the mods' client entrypoints, shows the loading overlay
// over a reload that completes after eight frames with the title screen under it, then runs the steps:
//   tick N | key K | hold K N | click X Y | rclick | press LABEL | type TEXT | shot FILE | fov | brightness LEVEL
package net.minecraft.client.main;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.standin.Launcher;
import net.minecraft.class_2874;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_3675;
import net.minecraft.class_4011;
import net.minecraft.class_4184;
import net.minecraft.class_4185;
import net.minecraft.class_425;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_765;

/**
 * Unlike Minecraft's Main, which parses launch options, args here is a script of steps, each
 * reading its own arguments after it.
 */
public final class Main {
    private static final int RELOAD_FRAMES = 8;
    private static class_310 client;
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        client = new class_310("Player", 854, 480);
        // Minecraft's Main calls no mod entrypoints; here they run before any overlay or screen
        // exists.
        for (String name : Launcher.entrypoints("client")) {
            ((ClientModInitializer) Class.forName(name, true, Main.class.getClassLoader()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client.method_18502(new class_425(client, new class_4011() {
            // Progress is frames over 8, so after 2 frames it is 0.25, and the overlay goes at
            // frame 8.
            public boolean method_18787() { return client.frames >= RELOAD_FRAMES; }
            public float method_18229() { return Math.min(1.0f, (float) client.frames / RELOAD_FRAMES); }
        }, false));
        client.method_1507(new class_442());
        for (int i = 0; i < args.length && client.running; i++) {
            switch (args[i]) {
                case "tick" -> ticks(Integer.parseInt(args[++i]));
                case "key" -> hold(args[++i], 1);
                case "hold" -> hold(args[++i], Integer.parseInt(args[++i]));
                case "click" -> click(Integer.parseInt(args[++i]), Integer.parseInt(args[++i]));
                case "rclick" -> mouse(1);
                case "press" -> press(args[++i]);
                case "type" -> { for (char c : args[++i].toCharArray()) client.field_1755.method_25400(c, 0); }
                case "shot" -> shot(args[++i]);
                case "fov" -> System.out.println("fov: " + client.field_1773.method_3196(new class_4184(), 1.0f, true));
                case "brightness" -> System.out.println("brightness " + args[++i] + ": " + class_765.method_23284(new class_2874(), Integer.parseInt(args[i])));
                default -> throw new IllegalArgumentException("unknown step: " + args[i]);
            }
        }
        System.exit(0);
    }

    /** N ticks of 50 ms, each followed by a frame. */
    private static void ticks(int n) throws InterruptedException {
        for (int i = 0; i < n && client.running; i++) {
            long start = System.currentTimeMillis();
            client.tick();
            client.renderFrame(mouseX, mouseY);
            // Extra time after a slow tick is not caught up, unlike Minecraft's loop.
            Thread.sleep(Math.max(0, start + 50 - System.currentTimeMillis()));
        }
    }

    /** A key held for N ticks: a letter key, or ESCAPE, which closes an open screen. */
    private static void hold(String key, int n) throws InterruptedException {
        int code = key.equals("ESCAPE") ? 256 : Character.toUpperCase(key.charAt(0));
        // An open screen gets no key except ESCAPE, which closes it.
        if (client.field_1755 != null) {
            if (code == 256) client.field_1755.method_25419();
            ticks(n);
            return;
        }
        class_304.press(class_3675.class_307.field_1668, code, true);
        ticks(n);
        class_304.press(class_3675.class_307.field_1668, code, false);
    }

    private static void click(int x, int y) throws InterruptedException {
        mouseX = x;
        mouseY = y;
        if (client.field_1755 != null) client.field_1755.method_25402(x, y, 0);
        else mouse(0);
    }

    /** A mouse button pressed in game for one tick. */
    private static void mouse(int button) throws InterruptedException {
        class_304.press(class_3675.class_307.field_1672, button, true);
        ticks(1);
        class_304.press(class_3675.class_307.field_1672, button, false);
    }

    private static void press(String label) throws InterruptedException {
        for (class_364 child : java.util.Objects.requireNonNull(client.field_1755, "no screen open").method_25396()) {
            if (child instanceof class_4185 b && class_327.strip(b.method_25369().getString()).contains(label)) {
                click(b.method_46426() + b.method_25368() / 2, b.method_46427() + b.method_25364() / 2);
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label);
    }

    private static void shot(String file) throws Exception {
        class_332 context = client.renderFrame(mouseX, mouseY);
        context.save(new File(file));
        System.out.println("shot " + file + ":");
        for (String s : context.strings) System.out.println("  text: " + s);
        class_437 screen = client.field_1755;
        if (screen == null || client.overlay() != null) return;
        for (class_364 child : screen.method_25396()) {
            if (child instanceof class_4185 b) System.out.println("  button: " + class_327.strip(b.method_25369().getString())
                    + " at " + b.method_46426() + "," + b.method_46427() + " " + b.method_25368() + "x" + b.method_25364());
        }
    }
}
