package com.example.cameramod.camera.controller;

import com.example.cameramod.camera.state.CameraState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Player-locked camera controller (camera follows player normally,
 * with optional position or rotation override applied on top).
 */
@Environment(EnvType.CLIENT)
public final class LockedPlayerController implements CameraController {

    /** Render position — the override position, or the player's when none is set. */
    private class_243 renderPos;

    /** Render pitch in degrees — the override pitch, or the player's when none is set. */
    private float renderPitch;

    /** Render yaw in degrees — the override yaw, or the player's when none is set. */
    private float renderYaw;

    /** Whether a position or rotation override is active. */
    private boolean hasPositionOverride;
    /**
     * Tracked separately, so a state may override position, rotation, or both.
     */
    private boolean hasRotationOverride;

    public LockedPlayerController() {
        this.renderPos = class_243.field_1353;
        this.renderPitch = 0.0f;
        this.renderYaw = 0.0f;
        this.hasPositionOverride = false;
        this.hasRotationOverride = false;
    }

    // -------------------------------------------------------------------------
    // CameraController implementation
    // -------------------------------------------------------------------------

    @Override
    public void tick() {
        // Follow the player in whatever part no override covers.
        if (!hasPositionOverride || !hasRotationOverride) {
            syncFromPlayer();
        }
    }

    @Override
    public void updateRender(float tickDelta) {
        // Follow the player in whatever part no override covers.
        if (!hasPositionOverride || !hasRotationOverride) {
            syncFromPlayer();
        }
    }

    /**
     * Sync render values from the current player state.
     * Only the parts without an override are synced.
     */
    private void syncFromPlayer() {
        class_310 mc = class_310.method_1551();
        // With field_1724 null the previous values are kept.
        if (mc.field_1724 == null) return;

        class_1657 player = mc.field_1724;
        // Fixed 1.0f, so the position does not vary with the render tickDelta.
        if (!hasPositionOverride) renderPos = player.method_5836(1.0f);
        if (!hasRotationOverride) {
            renderPitch = player.method_36455();
            renderYaw = player.method_36454();
        }
    }

    @Override
    public void applyState(CameraState state) {
        hasPositionOverride = state.hasPosition();
        // Rotation counts as overridden only if pitch or yaw is non-zero; a state asking for
        // exactly 0, 0 follows the player's rotation instead.
        hasRotationOverride = state.getPitch() != 0.0f || state.getYaw() != 0.0f;

        if (hasPositionOverride) {
            renderPos = state.getPosition();
        }
        if (hasRotationOverride) {
            renderPitch = state.getPitch();
            renderYaw = state.getYaw();
        }
        if (!hasPositionOverride || !hasRotationOverride) {
            syncFromPlayer();
        }
    }

    @Override
    public void reset() {
        hasPositionOverride = false;
        hasRotationOverride = false;
        // Zeroed here, but with both flags cleared the next tick or updateRender resyncs from the
        // player.
        renderPos = class_243.field_1353;
        renderPitch = 0.0f;
        renderYaw = 0.0f;
    }

    @Override
    public class_243 getRenderPosition() { return renderPos; }

    @Override
    public float getRenderPitch() { return renderPitch; }

    @Override
    public float getRenderYaw() { return renderYaw; }

    @Override
    public boolean isOverridingCamera() {
        return hasPositionOverride || hasRotationOverride;
    }
}
