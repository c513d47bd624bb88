/*
 * Receives the four camera payloads on the client and turns each into calls on the CameraManager
 * singleton and the perspective setting held in field_1690. Every receiver hands its work to
 * context.client().execute, so the handlers run on the client thread rather than the networking
 * thread. Camera packets and active syncs switch perspective to match the preset, then apply a
 * CameraState built from the payload. Clear packets and inactive syncs both force perspective
 * field_26664 and reset the manager.
 */
package com.example.cameramod.camera.network;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraPreset;
import com.example.cameramod.camera.state.CameraState;
import com.example.cameramod.camera.state.CameraTarget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_5498;

@Environment(EnvType.CLIENT)
public final class NetworkHandler {

    private NetworkHandler() {}

    public static void registerClientPackets() {
        // The lambda only schedules work; touching camera or option state directly here would
        // happen off the client thread.
        ClientPlayNetworking.registerGlobalReceiver(CameraPacket.ID, (payload, context) -> {
            context.client().execute(() -> handleCameraPacket(payload));
        });

        ClientPlayNetworking.registerGlobalReceiver(FadePacket.ID, (payload, context) -> {
            context.client().execute(() -> handleFadePacket(payload));
        });

        ClientPlayNetworking.registerGlobalReceiver(CameraClearPacket.ID, (payload, context) -> {
            context.client().execute(NetworkHandler::handleClearPacket);
        });

        ClientPlayNetworking.registerGlobalReceiver(CameraSyncPacket.ID, (payload, context) -> {
            context.client().execute(() -> handleSyncPacket(payload));
        });
    }

    private static void handleCameraPacket(CameraPacket pkt) {
        // Perspective is switched first, so the view mode already matches the preset when
        // applyState runs.
        applyPerspective(pkt.preset());

        CameraState.Builder builder = CameraState.builder()
                .preset(pkt.preset())
                .mode(pkt.mode())
                .pitch(pkt.pitch())
                .yaw(pkt.yaw())
                .easeDuration(pkt.easeDuration())
                .easingType(pkt.easingType());

        // When hasPosition is false this is null, and the builder's position is left unset.
        class_243 pos = pkt.getPosition();
        if (pos != null) {
            builder.position(pos);
        }

        // Facing is always set, possibly to CameraTarget.none(), so the built state always carries
        // an explicit facing target.
        builder.facing(buildFacingTarget(pkt));

        CameraManager.getInstance().applyState(builder.build());
    }

    private static void applyPerspective(CameraPreset preset) {
        class_310 mc = class_310.method_1551();
        // With no options object there is nothing to switch, so the preset is ignored here.
        // Callers still apply the camera state afterwards.
        if (mc.field_1690 == null) return;

        switch (preset) {
            case THIRD_PERSON -> mc.field_1690.method_31043(class_5498.field_26665);
            case THIRD_PERSON_FRONT -> mc.field_1690.method_31043(class_5498.field_26666);
            // FIRST_PERSON and FREE share field_26664, the same value that the clear and
            // inactive-sync paths force.
            case FIRST_PERSON, FREE -> mc.field_1690.method_31043(class_5498.field_26664);
            // Presets not listed above keep the current perspective.
            default -> {
            }
        }
    }

    private static CameraTarget buildFacingTarget(CameraPacket pkt) {
        return switch (pkt.facingType()) {
            case POSITION -> CameraTarget.ofPosition(
                    new class_243(pkt.facingX(), pkt.facingY(), pkt.facingZ()));
            // An ENTITY target without a UUID becomes none rather than an entity target with a
            // null id.
            case ENTITY -> pkt.facingEntityId() != null
                    ? CameraTarget.ofEntity(pkt.facingEntityId())
                    : CameraTarget.none();
            default -> CameraTarget.none();
        };
    }

    private static void handleFadePacket(FadePacket pkt) {
        CameraManager.getInstance().getFadeManager().startFade(
                pkt.fadeInSeconds(), pkt.holdSeconds(), pkt.fadeOutSeconds(),
                pkt.red(), pkt.green(), pkt.blue()
        );
    }

    private static void handleClearPacket() {
        class_310 mc = class_310.method_1551();
        if (mc.field_1690 != null) {
            mc.field_1690.method_31043(class_5498.field_26664);
        }
        // Reset runs even when the options object is null, so camera state is cleared regardless
        // of perspective.
        CameraManager.getInstance().reset();
    }

    private static void handleSyncPacket(CameraSyncPacket pkt) {
        // An inactive sync is handled exactly like a clear packet, and the rest of its payload is
        // ignored.
        if (!pkt.active()) {
            class_310 mc = class_310.method_1551();
            if (mc.field_1690 != null) {
                mc.field_1690.method_31043(class_5498.field_26664);
            }
            CameraManager.getInstance().reset();
            return;
        }

        // Zero ease duration with LINEAR easing makes the camera take the synced pose at once
        // instead of animating toward it.
        CameraState state = CameraState.builder()
                .mode(CameraMode.fromString(pkt.modeId()))
                .preset(CameraPreset.fromShortName(pkt.presetId()))
                .position(new class_243(pkt.renderX(), pkt.renderY(), pkt.renderZ()))
                .pitch(pkt.renderPitch())
                .yaw(pkt.renderYaw())
                .easeDuration(0.0)
                .easingType(EasingType.LINEAR)
                .build();

        applyPerspective(CameraPreset.fromShortName(pkt.presetId()));
        CameraManager.getInstance().applyState(state);
    }
}
