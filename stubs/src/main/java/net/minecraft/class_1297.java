// Stand-in for the game (Minecraft 1.21.1, not available here): an entity, reduced to a name, a position, eye height and rotation.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** An entity; its UUID follows from its name, so the server's and the client's copy share it. */
public class class_1297 {
    private final String name;
    private final UUID uuid;
    private final class_243 pos;
    private final double eyeHeight;
    private final float pitch;
    private final float yaw;

    public class_1297(String name, class_243 pos, double eyeHeight, float pitch, float yaw) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
        this.pos = pos;
        this.eyeHeight = eyeHeight;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public String getName() { return name; }

    public UUID method_5667() { return uuid; }

    /** Eye position; the stand-in's entities do not move, so the partial tick changes nothing. */
    public class_243 method_5836(float tickDelta) {
        return new class_243(pos.field_1352, method_23320(), pos.field_1350);
    }

    public float method_36455() { return pitch; }

    public float method_36454() { return yaw; }

    public double method_23317() { return pos.field_1352; }

    public double method_23320() { return pos.field_1351 + eyeHeight; }

    public double method_23321() { return pos.field_1350; }

    /** Feet position. */
    public class_243 getPos() { return pos; }
}
