// Stand-in for the game (Minecraft 1.21.1, not available here): the client's own player.
package net.minecraft;

/** The local player on the client. */
public class class_746 extends class_1657 {
    public class_746(String name, class_243 pos, float pitch, float yaw) {
        super(name, pos, pitch, yaw);
    }
}
