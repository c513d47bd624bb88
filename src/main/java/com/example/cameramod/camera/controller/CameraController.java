package com.example.cameramod.camera.controller;

import com.example.cameramod.camera.state.CameraState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;

/**
 * Core interface for client-side camera control strategies.
 *
 * <p>Implementations define how the camera render position and rotation are
 * computed each frame. The active controller is selected by
 * {@link CameraClientController} based on the applied {@link com.example.cameramod.camera.state.CameraMode}.
 *
 * <h3>Threading</h3>
 * All controller methods must be called exclusively from the Minecraft client
 * main thread.
 */
@Environment(EnvType.CLIENT)
public interface CameraController {

    /**
     * Called once per client tick to advance internal state.
     */
    void tick();

    /**
     * Called every render frame, interpolating values using {@code tickDelta}.
     *
     * @param tickDelta Partial tick time in [0.0, 1.0].
     */
    void updateRender(float tickDelta);

    /**
     * Apply a new {@link CameraState} to this controller.
     *
     * @param state The state to apply.
     */
    void applyState(CameraState state);

    /**
     * Reset this controller to its neutral/disabled state.
     */
    void reset();

    /**
     * Return the position the camera should be rendered from this frame.
     *
     * @return Camera world-space position.
     */
    class_243 getRenderPosition();

    /**
     * Return the pitch the camera should be rendered at this frame.
     *
     * @return Pitch in degrees.
     */
    float getRenderPitch();

    /**
     * Return the yaw the camera should be rendered at this frame.
     *
     * @return Yaw in degrees.
     */
    float getRenderYaw();

    /**
     * Whether this controller is currently actively overriding the camera.
     *
     * @return {@code true} if the controller has taken control of the camera.
     */
    boolean isOverridingCamera();
}
