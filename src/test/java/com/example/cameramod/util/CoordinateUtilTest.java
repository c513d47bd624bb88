/*
 * Checks the coordinate helpers: typed coordinates with tildes resolved against the command
 * source, fixed offsets added to a base, and local offsets turned by a view's yaw and pitch into
 * world axes.
 */
package com.example.cameramod.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2168;
import net.minecraft.class_2277;
import net.minecraft.class_241;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class CoordinateUtilTest {
    private static final class_243 ORIGIN = class_243.field_1353;

    private static void assertVec(double x, double y, double z, class_243 actual) {
        assertArrayEquals(new double[]{x, y, z}, new double[]{actual.field_1352, actual.field_1351, actual.field_1350}, 1e-9);
    }

    @Test
    void resolvesTypedAndRelativePositions() throws Exception {
        // The source stands at (1, 64, 1) with rotation (0, 0) and permission level 2.
        class_2168 source = new class_2168(new class_243(1, 64, 1), new class_241(0, 0), null, 2, List.of(), List.of(), text -> { });
        String typed = "~1 70 ~-1";
        var ctx = new CommandContext<>(source, Map.of("pos", class_2277.method_9737().parse(new StringReader(typed))));
        // Each tilde adds to the source position: 1 + 1 = 2 and 1 - 1 = 0, while 70 is taken as
        // typed.
        assertVec(2, 70, 0, CoordinateUtil.resolveVec3(ctx, "pos"));
        // The offsets add to each axis: (1 + 1, 64 + 2, 1 + 3).
        assertVec(2, 66, 4, CoordinateUtil.resolveRelative(new class_243(1, 64, 1), 1, 2, 3));
    }

    @Test
    void resolveLocalUsesTheViewsForwardUpAndSide() {
        // The arguments after the origin are yaw, pitch, then the side, up and forward amounts; at
        // yaw 0 forward is +z.
        assertVec(0, 0, 2, CoordinateUtil.resolveLocal(ORIGIN, 0, 0, 0, 0, 2));
        assertVec(-2, 0, 0, CoordinateUtil.resolveLocal(ORIGIN, 90, 0, 0, 0, 2));
        // Pitch 90 looks down, so forward becomes -y, and up then points along +z.
        assertVec(0, -2, 0, CoordinateUtil.resolveLocal(ORIGIN, 0, 90, 0, 0, 2));
        assertVec(0, 1, 0, CoordinateUtil.resolveLocal(ORIGIN, 0, 0, 0, 1, 0));
        assertVec(0, 0, 1, CoordinateUtil.resolveLocal(ORIGIN, 0, 90, 0, 1, 0));
        // At yaw 0 a positive side amount moves toward -x.
        assertVec(-1, 0, 0, CoordinateUtil.resolveLocal(ORIGIN, 0, 0, 1, 0, 0));
    }
}
