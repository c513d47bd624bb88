package com.example.cameramod.camera.easing;

import java.util.Locale;

import net.minecraft.class_3542;

/**
 * Easing curves a camera transition can use; the id is the lower-case constant name.
 */
public enum EasingType implements class_3542 {
    LINEAR, SPRING,
    IN_QUAD, OUT_QUAD, IN_OUT_QUAD,
    IN_CUBIC, OUT_CUBIC, IN_OUT_CUBIC,
    IN_QUART, OUT_QUART, IN_OUT_QUART,
    IN_QUINT, OUT_QUINT, IN_OUT_QUINT,
    IN_SINE, OUT_SINE, IN_OUT_SINE,
    IN_EXPO, OUT_EXPO, IN_OUT_EXPO,
    IN_CIRC, OUT_CIRC, IN_OUT_CIRC,
    IN_BOUNCE, OUT_BOUNCE, IN_OUT_BOUNCE,
    IN_BACK, OUT_BACK, IN_OUT_BACK,
    IN_ELASTIC, OUT_ELASTIC, IN_OUT_ELASTIC;

    @Override
    public String method_15434() { return name().toLowerCase(Locale.ROOT); }

    /** Case-insensitive lookup by id; falls back to {@code LINEAR}. */
    public static EasingType fromString(String id) {
        for (EasingType e : values()) {
            if (e.method_15434().equalsIgnoreCase(id)) return e;
        }
        return LINEAR;
    }
}
