// Stand-in for the game (Minecraft 1.21.1, not available here): a player entity.
package net.minecraft;

/** A player. */
public class class_1657 extends class_1297 {
    public class_1657(String name, class_243 pos, float pitch, float yaw) {
        super(name, pos, 1.62, pitch, yaw);
    }
}
