// Stand-in for the game (Minecraft 1.21.1, not available here): the draw context: it records what is drawn, as text lines.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws on the scaled screen; the stand-in keeps a line per fill and per text. */
public class class_332 {
    private final int width;
    private final int height;
    private final List<String> draws = new ArrayList<>();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(String.format("fill %d,%d..%d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        draws.add(String.format("text %d,%d #%08X \"%s\"", x, y, color, text));
        return x + textRenderer.method_1727(text);
    }

    /** What was drawn, in order. */
    public List<String> getDraws() { return draws; }
}
