package com.example.cameramod.camera.state;

import com.mojang.serialization.Codec;

import net.minecraft.class_3542;

/**
 * Named camera presets.
 * <p>
 * {@link #toMode()} maps each preset to its {@link CameraMode}:
 * player perspectives map to {@link CameraMode#LOCKED_PLAYER},
 * the free camera maps to {@link CameraMode#DETACHED_FREECAM}.
 */
public enum CameraPreset implements class_3542 {
    /**
     * Each short name is the id without its namespace, and fromShortName accepts either form.
     */
    FIRST_PERSON("minecraft:first_person", "first_person"),
    THIRD_PERSON("minecraft:third_person", "third_person"),
    THIRD_PERSON_FRONT("minecraft:third_person_front", "third_person_front"),
    FREE("minecraft:free", "free");

    public static final Codec<CameraPreset> CODEC = class_3542.method_28140(CameraPreset::values);

    private final String id;
    private final String shortName;

    CameraPreset(String id, String shortName) {
        this.id = id;
        this.shortName = shortName;
    }

    @Override
    public String method_15434() { return id; }

    /**
     * Short name without namespace (e.g. {@code third_person}).
     */
    public String getShortName() { return shortName; }

    /**
     * Map a short name or full id to this enum.
     * Case-insensitive; falls back to {@code FIRST_PERSON}.
     */
    public static CameraPreset fromShortName(String input) {
        // Either the short name or the full id matches, ignoring case. Unknown or null input
        // yields FIRST_PERSON, which looks the same as a real first-person request.
        for (CameraPreset p : values()) {
            if (p.shortName.equalsIgnoreCase(input) || p.id.equalsIgnoreCase(input)) {
                return p;
            }
        }
        return FIRST_PERSON;
    }

    /** Alias for {@link #fromShortName(String)}. */
    public static CameraPreset fromString(String id) {
        return fromShortName(id);
    }

    /**
     * Convert this preset to a canonical {@link CameraMode}.
     * Each player-perspective preset returns {@code LOCKED_PLAYER},
     * and {@code FREE} returns {@code DETACHED_FREECAM}.
     */
    public CameraMode toMode() {
        // The switch has no default, so a new preset without a case here will not compile. Several
        // presets share one mode, so this mapping cannot be reversed.
        return switch (this) {
            case FIRST_PERSON, THIRD_PERSON, THIRD_PERSON_FRONT -> CameraMode.LOCKED_PLAYER;
            case FREE -> CameraMode.DETACHED_FREECAM;
        };
    }
}
