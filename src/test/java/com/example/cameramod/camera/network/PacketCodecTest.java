/*
 * Checks that every camera payload, encoded into a fresh buffer and decoded back with its codec,
 * equals the packet it started from.
 */
package com.example.cameramod.camera.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraPreset;
import com.example.cameramod.camera.state.CameraTarget;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

class PacketCodecTest {

    /**
     * Decoding reads from the same buffer that encoding filled, so the comparison in each test
     * relies on the packet's equals.
     */
    private static <T> T roundTrip(class_9139<class_2540, T> codec, T packet) {
        class_2540 buf = new class_2540();
        codec.encode(buf, packet);
        return codec.decode(buf);
    }

    @Test
    void everyPacketSurvivesItsCodec() {
        // One camera packet targets an entity with a random UUID, and the other targets a position
        // with a null UUID, so both target kinds go through the codec.
        CameraPacket withEntity = new CameraPacket(CameraPreset.THIRD_PERSON_FRONT, CameraMode.DETACHED_FREECAM, true,
                1.5, 2.5, -3.5, 10f, -20f, 2.0, EasingType.IN_OUT_BACK, CameraTarget.TargetType.ENTITY, 0, 0, 0, UUID.randomUUID());
        CameraPacket withPosition = new CameraPacket(CameraPreset.FREE, CameraMode.LOCKED_PLAYER, false,
                0, 0, 0, 0f, 0f, 0.0, EasingType.LINEAR, CameraTarget.TargetType.POSITION, 7, 8, 9, null);
        assertEquals(withEntity, roundTrip(CameraPacket.CODEC, withEntity));
        assertEquals(withPosition, roundTrip(CameraPacket.CODEC, withPosition));
        FadePacket fade = new FadePacket(0.5f, 1f, 0.25f, 1f, 0.5f, 0f);
        assertEquals(fade, roundTrip(FadePacket.CODEC, fade));
        // The clear packet carries no fields, so this only checks that encoding and decoding do
        // not fail and that the result equals a new instance.
        assertEquals(new CameraClearPacket(), roundTrip(CameraClearPacket.CODEC, new CameraClearPacket()));
        CameraSyncPacket sync = new CameraSyncPacket(true, 1, 2, 3, 4f, 5f, "cinematic", "minecraft:third_person");
        assertEquals(sync, roundTrip(CameraSyncPacket.CODEC, sync));
    }
}
