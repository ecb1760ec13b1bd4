// Stand-in for Minecraft's TextRenderer (not the game): measures and wraps text in a Java2D font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * Widths come from a Java2D font, not Minecraft's glyphs.
 */
public class class_327 {
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(font);

    public static String strip(String text) { return text.replaceAll("§.", ""); }

    public int method_1727(String text) { return metrics.stringWidth(strip(text)); }

    /** wrapLines: breaks at spaces so that each line fits the width. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            // A word wider than the width stays whole; Minecraft splits it.
            if (!line.isEmpty() && method_1727(longer) > width) {
                lines.add(class_2561.method_43470(line));
                longer = word;
            }
            line = longer;
        }
        if (!line.isEmpty()) lines.add(class_2561.method_43470(line));
        return lines;
    }
}
