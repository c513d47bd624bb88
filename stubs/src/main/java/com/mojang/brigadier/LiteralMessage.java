// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier;

/** A {@link Message} holding a fixed string. */
public class LiteralMessage implements Message {
    private final String string;

    public LiteralMessage(String string) {
        this.string = string;
    }

    @Override
    public String getString() {
        return string;
    }
}
