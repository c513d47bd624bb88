/*
 * Defines four camera modes, each with a lowercase string id. method_15434 returns the id, CODEC
 * is built from values(), and fromString maps text back to a constant.
 */
package com.example.cameramod.camera.state;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

/**
 * High-level camera mode.
 */
public enum CameraMode implements class_3542 {
    LOCKED_PLAYER("locked_player"),
    DETACHED_FREECAM("detached_freecam"),
    CINEMATIC("cinematic"),
    SCRIPTED("scripted");

    public static final Codec<CameraMode> CODEC = class_3542.method_28140(CameraMode::values);

    private final String id;

    CameraMode(String id) { this.id = id; }

    @Override
    public String method_15434() { return id; }

    /** Case-insensitive lookup by id; falls back to {@code LOCKED_PLAYER}. */
    public static CameraMode fromString(String id) {
        for (CameraMode m : values()) {
            if (m.id.equalsIgnoreCase(id)) return m;
        }
        // Any string that matches no id gives LOCKED_PLAYER; so does null, since
        // equalsIgnoreCase(null) is false.
        return LOCKED_PLAYER;
    }
}
