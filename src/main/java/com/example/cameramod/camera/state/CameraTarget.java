/*
 * Describes what a camera faces: nothing, a fixed point, or an entity by UUID. Only the three
 * static factories create instances. Each one sets the type and fills at most one of the two
 * nullable fields. Callers use getType or isNone to pick which field to read.
 */
package com.example.cameramod.camera.state;

import java.util.UUID;

import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * Target that a camera can face.
 */
public final class CameraTarget {
    private final TargetType type;
    @Nullable private final class_243 position;   // for POSITION
    @Nullable private final UUID entityId;          // for ENTITY

    public enum TargetType {
        NONE,        // no target
        POSITION,    // a fixed point
        ENTITY       // an entity by UUID
    }

    /**
     * Private, so only the factories below can pair a type with its fields.
     */
    private CameraTarget(TargetType type, @Nullable class_243 position, @Nullable UUID entityId) {
        this.type = type;
        this.position = position;
        this.entityId = entityId;
    }

    /**
     * Each call returns a new instance, so check for "no target" with isNone rather than by
     * comparing references.
     */
    public static CameraTarget none() {
        return new CameraTarget(TargetType.NONE, null, null);
    }

    public static CameraTarget ofPosition(class_243 pos) {
        // pos is stored as given and entityId stays null.
        return new CameraTarget(TargetType.POSITION, pos, null);
    }

    public static CameraTarget ofEntity(UUID entityId) {
        // position stays null, so only getEntityId holds data for ENTITY targets.
        return new CameraTarget(TargetType.ENTITY, null, entityId);
    }

    public TargetType getType() { return type; }
    @Nullable public class_243 getPosition() { return position; }
    @Nullable public UUID getEntityId() { return entityId; }
    public boolean isNone() { return type == TargetType.NONE; }
}
