// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier;

/** A user-facing message, such as the text of a command error. */
public interface Message {
    /** Returns the plain text of this message. */
    String getString();
}
