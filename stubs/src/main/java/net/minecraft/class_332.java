// Stand-in for Minecraft's DrawContext (not the game's renderer): draws with Java2D onto an image and keeps
// the strings drawn in the frame; § colour codes are left out of the drawn text.
package net.minecraft;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Minecraft's class keeps no list of drawn text and has no save; here strings also gets one entry
 * per drawn item.
 */
public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();
    public final List<String> strings = new ArrayList<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
    }

    private Graphics2D g() {
        graphics.setTransform(matrices.top());
        return graphics;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g().setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** fillGradient, top colour to bottom colour */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        g().setPaint(new GradientPaint(0, y1, new Color(colorStart, true), 0, y2, new Color(colorEnd, true)));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_25292(int x1, int x2, int y, int color) { method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color); }

    public void method_25301(int x, int y1, int y2, int color) { method_25294(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color); }

    /** drawTextWithShadow: a colour without alpha is drawn opaque. */
    public int method_25303(class_327 renderer, String text, int x, int y, int color) {
        String plain = class_327.strip(text);
        strings.add(plain);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        g().setFont(renderer.font);
        graphics.setColor(new Color((color & 0xFCFCFCFC) >>> 2 | color & 0xFF000000, true));
        // Java2D places text by its baseline, hence the +7 and +8 below y.
        graphics.drawString(plain, x + 1, y + 8);
        graphics.setColor(new Color(color, true));
        graphics.drawString(plain, x, y + 7);
        return x + renderer.method_1727(plain) + 1;
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_25303(renderer, text, centerX - renderer.method_1727(text) / 2, y, color);
    }

    public int method_35720(class_327 renderer, class_5481 text, int x, int y, int color) {
        return method_25303(renderer, text.getString(), x, y, color);
    }

    /** drawItem: a 16 px tile in a colour of the item, with its first letter. */
    public void method_51427(class_1799 stack, int x, int y) {
        strings.add("[item " + stack.item() + "]");
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | stack.item().hashCode() & 0x7F7F7F);
        g().setColor(Color.WHITE);
        graphics.drawString(stack.item().substring(0, 1).toUpperCase(), x + 4, y + 12);
    }

    public class_4587 method_51448() { return matrices; }

    public int method_51421() { return image.getWidth(); }

    public int method_51443() { return image.getHeight(); }

    public void save(File file) throws IOException { ImageIO.write(image, "png", file); }
}
