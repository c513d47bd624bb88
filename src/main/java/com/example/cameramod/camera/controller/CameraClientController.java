package com.example.cameramod.camera.controller;

import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;

/**
 * Client-side camera controller that dispatches state to the appropriate
 * {@link CameraController} implementation.
 *
 * <p>{@code CameraClientController} is owned by {@link com.example.cameramod.camera.CameraManager}
 * and is the single point through which all camera mutations flow on the client.
 *
 * <p>It selects the correct sub-controller based on the active {@link CameraMode},
 * delegates lifecycle calls, and exposes a unified render interface.
 */
@Environment(EnvType.CLIENT)
public final class CameraClientController {

    /**
     * Both controllers are built once and reused; switching modes resets one rather than replacing
     * it.
     */
    private final LockedPlayerController lockedController;
    private final FreeCamController freeCamController;

    /** Currently active camera controller. */
    private CameraController activeController;

    /** The currently applied camera mode (tracked for swap detection). */
    private CameraMode activeMode;

    /**
     * Starts locked to the player, the same state reset() returns to.
     */
    public CameraClientController() {
        this.lockedController = new LockedPlayerController();
        this.freeCamController = new FreeCamController();
        this.activeController = lockedController;
        this.activeMode = CameraMode.LOCKED_PLAYER;
    }

    // -------------------------------------------------------------------------
    // Tick & Render
    // -------------------------------------------------------------------------

    /**
     * Drive the active controller's logic tick.
     * Called once per client tick.
     */
    public void tick() {
        activeController.tick();
    }

    /**
     * Update render-side interpolated values.
     * Called every render frame.
     *
     * @param tickDelta Partial tick time [0.0, 1.0].
     */
    public void updateRender(float tickDelta) {
        activeController.updateRender(tickDelta);
    }

    // -------------------------------------------------------------------------
    // State management
    // -------------------------------------------------------------------------

    /**
     * Apply a {@link CameraState}, switching controller if necessary.
     *
     * <p>A free-cam is activated when the incoming state carries an explicit
     * position <em>or</em> has a non-zero ease duration.
     *
     * @param state The incoming camera state.
     */
    public void applyState(CameraState state) {
        CameraMode newMode = resolveEffectiveMode(state);
        // Modes are compared, not controllers: CINEMATIC, SCRIPTED and DETACHED_FREECAM share one
        // controller, yet moving between them still resets it and discards its transition.
        if (newMode != activeMode) {
            // The outgoing controller is reset before the swap so it stops reporting an override.
            activeController.reset();
            activeController = resolveController(newMode);
            activeMode = newMode;
        }
        // Same-mode states go to the current controller without a reset, so they build on its
        // current state.
        activeController.applyState(state);
    }

    /**
     * Determine the effective {@link CameraMode} for an incoming {@link CameraState}.
     *
     * <p>When the state carries an explicit position or an ease transition, free-cam
     * mode is used. Otherwise the requested mode is honoured unchanged.
     *
     * @param state The incoming camera state.
     * @return The resolved {@link CameraMode} to activate.
     */
    private CameraMode resolveEffectiveMode(CameraState state) {
        // A position or a positive ease overrides the requested mode. Example: a LOCKED_PLAYER
        // state with easeDuration 2.0 runs on the free-cam controller and getActiveMode() reports
        // DETACHED_FREECAM.
        if (state.hasPosition() || state.getEaseDuration() > 0.0) {
            return CameraMode.DETACHED_FREECAM;
        }
        return state.getMode();
    }

    /**
     * Reset the controller back to player-locked mode.
     */
    public void reset() {
        // Resets the active controller even when it is already the locked one.
        activeController.reset();
        activeController = lockedController;
        activeMode = CameraMode.LOCKED_PLAYER;
    }

    // -------------------------------------------------------------------------
    // Controller resolution
    // -------------------------------------------------------------------------

    private CameraController resolveController(CameraMode mode) {
        // Switch over the enum with no default: a new CameraMode constant will not compile until
        // it is mapped here.
        return switch (mode) {
            case LOCKED_PLAYER -> lockedController;
            case DETACHED_FREECAM, CINEMATIC, SCRIPTED -> freeCamController;
        };
    }

    // -------------------------------------------------------------------------
    // Render query
    // -------------------------------------------------------------------------

    /**
     * Get the camera world position for rendering this frame.
     *
     * @return Current render camera position.
     */
    public class_243 getRenderPosition() {
        return activeController.getRenderPosition();
    }

    /**
     * Get the camera pitch for rendering this frame in degrees.
     *
     * @return Render pitch.
     */
    public float getRenderPitch() {
        return activeController.getRenderPitch();
    }

    /**
     * Get the camera yaw for rendering this frame in degrees.
     *
     * @return Render yaw.
     */
    public float getRenderYaw() {
        return activeController.getRenderYaw();
    }

    /**
     * Check whether the active controller is currently overriding the camera.
     *
     * @return {@code true} if any override is active.
     */
    public boolean isOverridingCamera() {
        return activeController.isOverridingCamera();
    }

    /**
     * Get the currently active camera mode.
     *
     * @return Active {@link CameraMode}.
     */
    public CameraMode getActiveMode() {
        return activeMode;
    }

    /**
     * Get direct access to the {@link FreeCamController} for advanced use.
     *
     * @return The free-cam controller.
     */
    public FreeCamController getFreeCamController() {
        return freeCamController;
    }
}
