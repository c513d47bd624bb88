// Stand-in for the game (Minecraft 1.21.1, not available here): the render camera.
package net.minecraft;

/** The camera the world is rendered from; update places it at the focused entity's eyes. */
public class class_4184 {
    private class_243 field_18712 = class_243.field_1353;
    private float field_18717;
    private float field_18718;

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        class_243 eyes = focusedEntity.method_5836(tickDelta);
        method_19327(eyes.field_1352, eyes.field_1351, eyes.field_1350);
    }

    protected void method_19325(float yaw, float pitch) {
        this.field_18718 = yaw;
        this.field_18717 = pitch;
    }

    protected void method_19327(double x, double y, double z) {
        this.field_18712 = new class_243(x, y, z);
    }

    public class_243 getPos() { return field_18712; }

    public float getPitch() { return field_18717; }

    public float getYaw() { return field_18718; }
}
