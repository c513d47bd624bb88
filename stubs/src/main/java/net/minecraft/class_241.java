// Stand-in for the game (Minecraft 1.21.1, not available here): a 2D float vector (Vec2f); as a rotation, x is pitch and y is yaw.
package net.minecraft;

/** An immutable 2D float vector. */
public class class_241 {
    /** y */
    public final float field_1342;
    /** x */
    public final float field_1343;

    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }
}
