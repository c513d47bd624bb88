// Stand-in for the game (Minecraft 1.21.1, not available here): the text renderer, with a fixed-width font.
package net.minecraft;

/** Measures text: every character is 6 pixels wide, a line 9 pixels high. */
public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) { return text.length() * 6; }
}
