/*
 * Holds a camera mode, preset, optional position, pitch, yaw, facing target and easing settings in
 * final fields. Only Builder creates instances: the private constructor copies the builder's
 * current values. Without setter calls, build() gives LOCKED_PLAYER with FIRST_PERSON, no
 * position, zero pitch and yaw, no facing target, zero duration and LINEAR easing. hasPosition and
 * hasFacing let callers check the optional parts before reading them.
 */
package com.example.cameramod.camera.state;

import com.example.cameramod.camera.easing.EasingType;

import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * Immutable snapshot of a camera state: position, rotation, and metadata.
 * Used as a transition source/destination.
 * <p>
 * Position is {@link Nullable}; construct instances with {@link #builder()}.
 */
public final class CameraState {
    private final CameraMode mode;
    private final CameraPreset preset;
    @Nullable private final class_243 position;
    private final float pitch;
    private final float yaw;
    private final CameraTarget facingTarget;
    /**
     * In seconds, as the builder's parameter name and DebugOverlay's "s" suffix show.
     */
    private final double easeDuration;
    private final EasingType easingType;

    /**
     * Values are copied at build time, so later setter calls on the same builder do not change
     * states already built.
     */
    private CameraState(Builder b) {
        this.mode = b.mode;
        this.preset = b.preset;
        this.position = b.position;
        this.pitch = b.pitch;
        this.yaw = b.yaw;
        this.facingTarget = b.facingTarget;
        this.easeDuration = b.easeDuration;
        this.easingType = b.easingType;
    }

    public CameraMode getMode() { return mode; }
    public CameraPreset getPreset() { return preset; }
    @Nullable public class_243 getPosition() { return position; }
    public float getPitch() { return pitch; }
    public float getYaw() { return yaw; }
    public CameraTarget getFacingTarget() { return facingTarget; }
    public double getEaseDuration() { return easeDuration; }
    public EasingType getEasingType() { return easingType; }

    public boolean hasPosition() { return position != null; }
    /**
     * Dereferences facingTarget, so facing(...) must be given a non-null target; the default
     * none() makes this false.
     */
    public boolean hasFacing() { return !facingTarget.isNone(); }

    /**
     * Create a new builder for this type.
     */
    public static Builder builder() { return new Builder(); }

    /**
     * Builder for {@link CameraState}.
     */
    public static final class Builder {
        private CameraMode mode = CameraMode.LOCKED_PLAYER;
        private CameraPreset preset = CameraPreset.FIRST_PERSON;
        @Nullable private class_243 position = null;
        private float pitch = 0f;
        private float yaw = 0f;
        private CameraTarget facingTarget = CameraTarget.none();
        private double easeDuration = 0.0;
        private EasingType easingType = EasingType.LINEAR;

        public Builder mode(CameraMode mode) { this.mode = mode; return this; }
        public Builder preset(CameraPreset preset) { this.preset = preset; return this; }
        /**
         * Passing null leaves or returns the state to having no position, which hasPosition
         * reports as false.
         */
        public Builder position(class_243 pos) { this.position = pos; return this; }
        public Builder pitch(float pitch) { this.pitch = pitch; return this; }
        public Builder yaw(float yaw) { this.yaw = yaw; return this; }
        public Builder facing(CameraTarget target) { this.facingTarget = target; return this; }
        public Builder easeDuration(double secs) { this.easeDuration = secs; return this; }
        public Builder easingType(EasingType type) { this.easingType = type; return this; }

        /**
         * Stores the values as given without range checks; for example, a negative easeDuration is
         * kept unchanged.
         */
        public CameraState build() { return new CameraState(this); }
    }

    @Override
    public String toString() {
        // facingTarget is not part of this text.
        return "CameraState{mode=" + mode + ", preset=" + preset + ", pos=" + position +
                ", pitch=" + pitch + ", yaw=" + yaw + ", ease=" + easeDuration + "s " + easingType + "}";
    }
}
