// Stand-in for Minecraft's MinecraftClient (not the game): holds the screen, overlay, player and a task
// queue; the host loop in client/main/Main drives its ticks and frames.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();
    public class_437 field_1755;
    private class_4071 overlay;
    private final class_320 session;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Deque<Long> frameTimes = new ArrayDeque<>();
    public final int width, height;
    public int frames;
    public boolean running = true;

    public class_310(String user, int width, int height) {
        instance = this;
        this.session = new class_320(user);
        this.width = width;
        this.height = height;
    }

    public static class_310 method_1551() { return instance; }

    public class_320 method_1548() { return session; }

    /** setScreen: the old screen is told it is removed, the new one is sized and initialised. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        if (screen == null && field_1724 == null) screen = new class_442();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
        System.out.println("screen: " + (screen == null ? "none (in game)"
                : screen.getClass().getSimpleName() + " \"" + class_327.strip(screen.method_25440().getString()) + "\""));
    }

    /** scheduleStop */
    public void method_1592() {
        running = false;
        System.out.println("stop");
    }

    public void method_18502(class_4071 overlay) { this.overlay = overlay; }

    public class_4071 overlay() { return overlay; }

    /** Frames rendered in the last second. */
    public int method_47599() {
        long now = System.currentTimeMillis();
        while (!frameTimes.isEmpty() && now - frameTimes.peekFirst() > 1000) frameTimes.removeFirst();
        return frameTimes.size();
    }

    /** handleInputEvents: the game takes every press of the attack and use keys and attacks or uses for it. */
    private void method_1508() {
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1904.method_1436()) method_1583();
    }

    /** doAttack */
    private boolean method_1536() {
        System.out.println("attack");
        return false;
    }

    /** doItemUse */
    private void method_1583() { System.out.println("use"); }

    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    private void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    public void tick() {
        runTasks();
        if (field_1755 == null && overlay == null) method_1508();
        if (field_1755 != null) field_1755.method_25393();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
        runTasks();
    }

    public class_332 renderFrame(int mouseX, int mouseY) {
        runTasks();
        class_332 context = new class_332(width, height);
        if (field_1724 != null) {
            context.method_25294(0, 0, width, height, 0xFF78A7FF);
            for (HudRenderCallback callback : HudRenderCallback.EVENT.listeners()) callback.onHudRender(context, ignoreFreeze -> 1.0f);
        }
        if (overlay != null) overlay.method_25394(context, mouseX, mouseY, 1.0f);
        else if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 1.0f);
        frames++;
        frameTimes.addLast(System.currentTimeMillis());
        return context;
    }
}
