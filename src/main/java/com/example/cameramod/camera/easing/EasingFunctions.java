package com.example.cameramod.camera.easing;

/**
 * Easing curves and interpolation helpers for camera transitions.
 */
public final class EasingFunctions {

    private EasingFunctions() {}

    /**
     * Maps progress {@code t} in [0, 1] through the curve of {@code type}; 0 gives 0 and 1 gives 1.
     * An {@code out_} curve is its {@code in_} curve mirrored, and an {@code in_out_} curve runs the
     * {@code in_} curve over the first half and the {@code out_} curve over the second.
     */
    public static double apply(EasingType type, double t) {
        if (type == EasingType.LINEAR) return t;
        if (type == EasingType.SPRING) return t >= 1.0 ? 1.0 : 1.0 - Math.cos(t * Math.PI * 4.5) * Math.exp(-6.0 * t);
        String id = type.method_15434();
        String family = id.substring(id.lastIndexOf('_') + 1);
        if (id.startsWith("in_out_")) {
            return t < 0.5 ? easeIn(family, 2.0 * t) / 2.0 : 1.0 - easeIn(family, 2.0 - 2.0 * t) / 2.0;
        }
        if (id.startsWith("out_")) return 1.0 - easeIn(family, 1.0 - t);
        return easeIn(family, t);
    }

    private static double easeIn(String family, double t) {
        return switch (family) {
            case "quad" -> t * t;
            case "cubic" -> t * t * t;
            case "quart" -> t * t * t * t;
            case "quint" -> t * t * t * t * t;
            case "sine" -> 1.0 - Math.cos(t * Math.PI / 2.0);
            case "expo" -> t <= 0.0 ? 0.0 : Math.pow(2.0, 10.0 * t - 10.0);
            case "circ" -> 1.0 - Math.sqrt(1.0 - t * t);
            case "back" -> 2.70158 * t * t * t - 1.70158 * t * t;
            case "elastic" -> t <= 0.0 || t >= 1.0 ? t
                    : -Math.pow(2.0, 10.0 * t - 10.0) * Math.sin((10.0 * t - 10.75) * (2.0 * Math.PI / 3.0));
            case "bounce" -> 1.0 - bounceOut(1.0 - t);
            default -> t;
        };
    }

    private static double bounceOut(double t) {
        if (t < 1.0 / 2.75) return 7.5625 * t * t;
        if (t < 2.0 / 2.75) { t -= 1.5 / 2.75; return 7.5625 * t * t + 0.75; }
        if (t < 2.5 / 2.75) { t -= 2.25 / 2.75; return 7.5625 * t * t + 0.9375; }
        t -= 2.625 / 2.75;
        return 7.5625 * t * t + 0.984375;
    }

    /** Linear interpolation from {@code a} to {@code b}. */
    public static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }

    /**
     * Interpolates angles in degrees the short way round: from 350 to 10 passes through 360.
     */
    public static double lerpAngle(double fromDeg, double toDeg, double t) {
        double delta = ((toDeg - fromDeg) % 360.0 + 540.0) % 360.0 - 180.0;
        return fromDeg + delta * t;
    }
}
