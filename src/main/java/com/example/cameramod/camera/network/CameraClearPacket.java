/*
 * Defines a payload with no fields, so its type alone carries the message. CODEC writes nothing
 * and reads back a fresh instance under the camera-mod:camera_clear id.
 */
package com.example.cameramod.camera.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * S2C: Reset the camera to the player, first person.
 */
public record CameraClearPacket() implements class_8710 {

    public static final class_8710.class_9154<CameraClearPacket> ID = new class_8710.class_9154<>(
            class_2960.method_60655("camera-mod", "camera_clear")
    );

    public static final class_9139<class_2540, CameraClearPacket> CODEC =
            class_9139.method_56438(CameraClearPacket::write, CameraClearPacket::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public void write(class_2540 buf) {
        // No data
    }

    /**
     * Consumes zero bytes, so every decoded instance is an equal empty record. The client handler
     * for this type never reads the payload itself.
     */
    public static CameraClearPacket read(class_2540 buf) {
        return new CameraClearPacket();
    }
}
