/*
 * Checks the easing curves at their ends and at chosen points, the case-blind id lookup, and the
 * angle interpolation that takes the short way round.
 */
package com.example.cameramod.camera.easing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

class EasingFunctionsTest {

    @Test
    void everyCurveStartsAtZeroAndEndsAtOne() {
        for (EasingType type : EasingType.values()) {
            assertEquals(0.0, EasingFunctions.apply(type, 0.0), 1e-9, type.method_15434());
            assertEquals(1.0, EasingFunctions.apply(type, 1.0), 1e-9, type.method_15434());
        }
    }

    @Test
    void midValuesFollowEachFamily() {
        // For example IN_BOUNCE at 0.5 is 1 - bounceOut(0.5); 0.5 lies in the second bounce band,
        // giving 7.5625 × (0.5 - 1.5/2.75)² + 0.75 = 0.765625, so the result is 0.234375, which is
        // also why OUT_BOUNCE gives 0.765625. IN_ELASTIC gives -(1/32) × sin(-5.75 × 2π/3) =
        // -(1/32) × 0.5.
        Map<EasingType, Double> atHalf = Map.ofEntries(
                Map.entry(EasingType.LINEAR, 0.5), Map.entry(EasingType.SPRING, 1 - Math.cos(2.25 * Math.PI) * Math.exp(-3)),
                Map.entry(EasingType.IN_QUAD, 0.25), Map.entry(EasingType.IN_CUBIC, 0.125),
                Map.entry(EasingType.IN_QUART, 0.0625), Map.entry(EasingType.IN_QUINT, 0.03125),
                Map.entry(EasingType.IN_SINE, 1 - Math.cos(Math.PI / 4)), Map.entry(EasingType.IN_EXPO, 0.03125),
                Map.entry(EasingType.IN_CIRC, 1 - Math.sqrt(0.75)), Map.entry(EasingType.IN_BOUNCE, 0.234375),
                Map.entry(EasingType.IN_BACK, 2.70158 / 8 - 1.70158 / 4), Map.entry(EasingType.IN_ELASTIC, -0.015625),
                Map.entry(EasingType.OUT_QUAD, 0.75), Map.entry(EasingType.OUT_BOUNCE, 0.765625),
                Map.entry(EasingType.IN_OUT_CUBIC, 0.5), Map.entry(EasingType.IN_OUT_ELASTIC, 0.5));
        atHalf.forEach((type, expected) -> assertEquals(expected, EasingFunctions.apply(type, 0.5), 1e-9, type.method_15434()));
        // The first half runs the in curve on doubled time and halves it: quad(0.5) / 2 = 0.125;
        // the second half mirrors that, giving 0.875.
        assertEquals(0.125, EasingFunctions.apply(EasingType.IN_OUT_QUAD, 0.25), 1e-9);
        assertEquals(0.875, EasingFunctions.apply(EasingType.IN_OUT_QUAD, 0.75), 1e-9);
    }

    @Test
    void fromStringIgnoresCaseAndFallsBackToLinear() {
        assertEquals(EasingType.IN_OUT_SINE, EasingType.fromString("IN_OUT_Sine"));
        assertEquals(EasingType.LINEAR, EasingType.fromString("wobble"));
        // equalsIgnoreCase(null) is false for every id, so null falls back to LINEAR.
        assertEquals(EasingType.LINEAR, EasingType.fromString(null));
    }

    @Test
    void lerpAngleTakesTheShortWayRound() {
        // The delta from 350 to 10 is ((-340 % 360) + 540) % 360 - 180 = 20, so halfway is 360,
        // not 180.
        assertEquals(360.0, EasingFunctions.lerpAngle(350, 10, 0.5), 1e-9);
        assertEquals(0.0, EasingFunctions.lerpAngle(10, 350, 0.5), 1e-9);
        // The delta from -90 to 110 wraps to -160, so halfway is -90 - 80 = -170.
        assertEquals(-170.0, EasingFunctions.lerpAngle(-90, 110, 0.5), 1e-9);
        assertEquals(7.5, EasingFunctions.lerp(5, 10, 0.5), 1e-9);
    }
}
