/*
 * Checks the look angles for targets level along each horizontal axis, straight below, and up at
 * 45 degrees, in the game's yaw and pitch convention.
 */
package com.example.cameramod.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class MathUtilTest {
    private static final class_243 FROM = new class_243(0, 64, 0);

    @Test
    void looksInTheFourDirectionsAndStraightDown() {
        assertArrayEquals(new float[]{0, 0}, MathUtil.getLookAngles(FROM, new class_243(0, 64, 5)), 1e-4f);
        assertArrayEquals(new float[]{0, 90}, MathUtil.getLookAngles(FROM, new class_243(-5, 64, 0)), 1e-4f);
        // Looking toward -z gives atan2(-5, 0) - 90 = -180; the yaw is not wrapped to 180.
        assertArrayEquals(new float[]{0, -180}, MathUtil.getLookAngles(FROM, new class_243(0, 64, -5)), 1e-4f);
        assertArrayEquals(new float[]{0, -90}, MathUtil.getLookAngles(FROM, new class_243(5, 64, 0)), 1e-4f);
        // With no horizontal distance the pitch is -atan2(-4, 0) = 90, straight down.
        assertEquals(90f, MathUtil.getLookAngles(FROM, new class_243(0, 60, 0))[0], 1e-4f);
        // Rising 5 over 5 along +z gives a pitch of -45, looking up.
        assertArrayEquals(new float[]{-45, 0}, MathUtil.getLookAngles(FROM, new class_243(0, 69, 5)), 1e-4f);
    }
}
