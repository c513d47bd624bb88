// Stand-in for the game (Minecraft 1.21.1, not available here): a custom payload and its id.
package net.minecraft;

/** A payload sent over the play connection. */
public interface class_8710 {

    class_9154<? extends class_8710> method_56479();

    /** The id of a payload type. */
    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
