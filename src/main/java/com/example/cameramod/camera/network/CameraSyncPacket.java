/*
 * Mirrors an active or inactive camera state to the client in a fixed field order: an active flag,
 * a render position, pitch and yaw, then mode and preset as plain strings. Unlike CameraPacket it
 * carries no easing or facing data. The client handler snaps to it with zero ease duration, and an
 * inactive flag makes it reset the camera instead.
 */
package com.example.cameramod.camera.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * S2C camera state synchronization packet.
 */
public record CameraSyncPacket(
        boolean active,
        double renderX, double renderY, double renderZ,
        float renderPitch, float renderYaw,
        String modeId,
        String presetId
) implements class_8710 {

    public static final class_8710.class_9154<CameraSyncPacket> ID = new class_8710.class_9154<>(
            class_2960.method_60655("camera-mod", "camera_sync")
    );

    public static final class_9139<class_2540, CameraSyncPacket> CODEC =
            class_9139.method_56438(CameraSyncPacket::write, CameraSyncPacket::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Strings go last, and read must consume the same sequence. modeId and presetId are parsed
     * only later by the handler, so any string passes the wire unchanged.
     */
    public void write(class_2540 buf) {
        buf.method_52964(active);
        buf.method_52940(renderX);
        buf.method_52940(renderY);
        buf.method_52940(renderZ);
        buf.method_52941(renderPitch);
        buf.method_52941(renderYaw);
        buf.method_10814(modeId);
        buf.method_10814(presetId);
    }

    public static CameraSyncPacket read(class_2540 buf) {
        boolean active = buf.readBoolean();
        double renderX = buf.readDouble();
        double renderY = buf.readDouble();
        double renderZ = buf.readDouble();
        float renderPitch = buf.readFloat();
        float renderYaw = buf.readFloat();
        String modeId = buf.method_19772();
        String presetId = buf.method_19772();

        return new CameraSyncPacket(
                active, renderX, renderY, renderZ, renderPitch, renderYaw,
                modeId, presetId
        );
    }
}
