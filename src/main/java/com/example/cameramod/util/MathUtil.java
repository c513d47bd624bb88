package com.example.cameramod.util;

import net.minecraft.class_243;

/**
 * Angle helpers in the game's convention: yaw 0 looks toward +z, yaw 90 toward -x, and positive
 * pitch looks down.
 */
public final class MathUtil {

    private MathUtil() {}

    /**
     * Returns {@code {pitch, yaw}} in degrees that aim from {@code from} at {@code to}.
     */
    public static float[] getLookAngles(class_243 from, class_243 to) {
        double dx = to.field_1352 - from.field_1352;
        double dy = to.field_1351 - from.field_1351;
        double dz = to.field_1350 - from.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        return new float[]{pitch, yaw};
    }
}
