// Stand-in for the game (Minecraft 1.21.1, not available here): a player on the server.
package net.minecraft;

import java.util.function.BiConsumer;

/** A player on the server, with the connection to its client. */
public class class_3222 extends class_1657 {
    /** Receives each payload's id and encoded bytes that the server sends to this player. */
    public final BiConsumer<class_8710.class_9154<?>, class_2540> connection;

    public class_3222(String name, class_243 pos, float pitch, float yaw, BiConsumer<class_8710.class_9154<?>, class_2540> connection) {
        super(name, pos, pitch, yaw);
        this.connection = connection;
    }
}
