/*
 * Carries a full camera state in one record: preset, mode, optional position, rotation, easing
 * settings and a facing target. write and read encode the fields in one fixed order, and CODEC
 * pairs them under the camera-mod:camera_set id. Receivers use getPosition and getFacingPosition,
 * which build class_243 values only when the matching flag or target type says the coordinates
 * apply.
 */
package com.example.cameramod.camera.network;

import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraPreset;
import com.example.cameramod.camera.state.CameraTarget;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

/**
 * S2C camera state packet.
 */
public record CameraPacket(
        CameraPreset preset,
        CameraMode mode,
        boolean hasPosition,
        double posX, double posY, double posZ,
        float pitch, float yaw,
        double easeDuration,
        EasingType easingType,
        CameraTarget.TargetType facingType,
        double facingX, double facingY, double facingZ,
        @Nullable UUID facingEntityId
) implements class_8710 {

    public static final class_8710.class_9154<CameraPacket> ID = new class_8710.class_9154<>(
            class_2960.method_60655("camera-mod", "camera_set")
    );

    public static final class_9139<class_2540, CameraPacket> CODEC =
            class_9139.method_56438(CameraPacket::write, CameraPacket::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Field order here is the wire format and must mirror read exactly. Adding, removing or
     * reordering a field on one side only shifts every later value. Position and facing
     * coordinates are always written, even when hasPosition is false or facingType is not
     * POSITION.
     */
    public void write(class_2540 buf) {
        buf.method_10814(preset.method_15434());
        buf.method_10814(mode.method_15434());
        buf.method_52964(hasPosition);
        buf.method_52940(posX);
        buf.method_52940(posY);
        buf.method_52940(posZ);
        buf.method_52941(pitch);
        buf.method_52941(yaw);
        buf.method_52940(easeDuration);
        buf.method_10814(easingType.method_15434());
        // Only the enum ordinal is sent, so both sides must share the same TargetType constant
        // order. Inserting a constant changes what existing ordinals mean.
        buf.method_52997(facingType.ordinal());
        buf.method_52940(facingX);
        buf.method_52940(facingY);
        buf.method_52940(facingZ);
        // A presence flag goes before the UUID so read knows whether to consume one; a null id
        // writes just the flag.
        buf.method_52964(facingEntityId != null);
        if (facingEntityId != null) {
            buf.method_10797(facingEntityId);
        }
    }

    public static CameraPacket read(class_2540 buf) {
        CameraPreset preset = CameraPreset.fromShortName(buf.method_19772());
        CameraMode mode = CameraMode.fromString(buf.method_19772());
        boolean hasPos = buf.readBoolean();
        double posX = buf.readDouble();
        double posY = buf.readDouble();
        double posZ = buf.readDouble();
        float pitch = buf.readFloat();
        float yaw = buf.readFloat();
        double easeDuration = buf.readDouble();
        EasingType easingType = EasingType.fromString(buf.method_19772());
        // Indexes values() with the byte read, so a value outside the constant range throws
        // ArrayIndexOutOfBoundsException instead of giving a default.
        CameraTarget.TargetType facingType = CameraTarget.TargetType.values()[buf.readByte()];
        double facingX = buf.readDouble();
        double facingY = buf.readDouble();
        double facingZ = buf.readDouble();
        UUID facingEntityId = buf.readBoolean() ? buf.method_10790() : null;

        return new CameraPacket(
                preset, mode, hasPos, posX, posY, posZ, pitch, yaw,
                easeDuration, easingType, facingType, facingX, facingY, facingZ, facingEntityId
        );
    }

    @Nullable
    public class_243 getPosition() {
        // Returns null when hasPosition is false, so callers can leave the position unset instead
        // of using whatever coordinates were sent.
        return hasPosition ? new class_243(posX, posY, posZ) : null;
    }

    @Nullable
    public class_243 getFacingPosition() {
        // For any type other than POSITION the sent coordinates are ignored and null is returned.
        return facingType == CameraTarget.TargetType.POSITION
                ? new class_243(facingX, facingY, facingZ) : null;
    }

    @Nullable
    public UUID facingEntityId() {
        return facingEntityId;
    }
}
