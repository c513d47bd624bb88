// Stand-in for the game (Minecraft 1.21.1, not available here): chat text, reduced to a literal string.
package net.minecraft;

import com.mojang.brigadier.Message;

/** Text shown to a player; also a command message. */
@FunctionalInterface
public interface class_2561 extends Message {

    static class_2561 method_43470(String text) {
        return () -> text;
    }
}
