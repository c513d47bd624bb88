package com.example.cameramod.api;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraPreset;
import com.example.cameramod.camera.state.CameraState;
import com.example.cameramod.camera.state.CameraTarget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;

/**
 * Public developer-facing API for manipulating the camera from client-side scripts,
 * other mods, or cinematic systems.
 *
 * <p><b>Important:</b> These methods operate on the local client only. They do NOT
 * send packets to the server.
 *
 * <p>All methods are safe to call from the client tick thread. They are NOT
 * thread-safe outside the client tick thread.
 *
 * <p><b>Coordinate reference:</b> All positions are in world-space. Rotations
 * are in Minecraft's standard yaw/pitch format (degrees).
 */
@Environment(EnvType.CLIENT)
public final class CameraAPI {

    /**
     * Static entry points only; every call forwards to the CameraManager singleton.
     */
    private CameraAPI() {}

    // -------------------------------------------------------------------------
    // FREE CAMERA
    // -------------------------------------------------------------------------

    /**
     * Activate a free camera at the specified world position with the given rotation.
     *
     * <p>The camera will immediately snap to this position unless a positive ease
     * duration is given.
     *
     * @param position  World position for the camera.
     * @param pitch     Camera pitch in degrees (-90 = look up, 90 = look down).
     * @param yaw       Camera yaw in degrees.
     * @param easeDuration Duration of the transition to this state in seconds.
     *                     0 = instant cut.
     * @param easingType   Easing function for the transition.
     */
    public static void setFreeCamera(class_243 position, float pitch, float yaw,
                                      double easeDuration, EasingType easingType) {
        // The state always requests DETACHED_FREECAM. An easeDuration above 0 starts an eased
        // transition; 0 or any negative value cuts instantly, since only a positive duration takes
        // the transition path.
        CameraState state = CameraState.builder()
                .mode(CameraMode.DETACHED_FREECAM)
                .preset(CameraPreset.FREE)
                .position(position)
                .pitch(pitch)
                .yaw(yaw)
                .easeDuration(easeDuration)
                .easingType(easingType)
                .build();

        // Does nothing until CameraManager.initialize() has run; the state is dropped, not queued.
        CameraManager.getInstance().applyState(state);
    }

    /**
     * Activate a free camera that faces a world-space position.
     *
     * @param cameraPos    Camera world position.
     * @param facingTarget World position to face toward.
     * @param easeDuration Transition duration in seconds. 0 = instant.
     * @param easingType   Easing function for the transition.
     */
    public static void setFreeCameraFacingPosition(class_243 cameraPos, class_243 facingTarget,
                                                    double easeDuration, EasingType easingType) {
        // No pitch or yaw is set; the facing target recomputes the rotation every render frame
        // from the interpolated camera position, so it keeps aiming at facingTarget during an
        // ease.
        CameraState state = CameraState.builder()
                .mode(CameraMode.DETACHED_FREECAM)
                .preset(CameraPreset.FREE)
                .position(cameraPos)
                .facing(CameraTarget.ofPosition(facingTarget))
                .easeDuration(easeDuration)
                .easingType(easingType)
                .build();

        CameraManager.getInstance().applyState(state);
    }

    // -------------------------------------------------------------------------
    // CAMERA RESET
    // -------------------------------------------------------------------------

    /**
     * Reset the camera back to normal player control with no transition.
     */
    public static void resetCamera() {
        // Also clears the fade, and drops any free-cam transition immediately.
        CameraManager.getInstance().reset();
    }

    // -------------------------------------------------------------------------
    // FADE
    // -------------------------------------------------------------------------

    /**
     * Start a screen fade transition.
     *
     * @param fadeInSeconds  Time to fade in (0 = instant).
     * @param holdSeconds    Time to hold at full color.
     * @param fadeOutSeconds Time to fade out (0 = instant).
     * @param r              Red component (0–1).
     * @param g              Green component (0–1).
     * @param b              Blue component (0–1).
     */
    public static void startFade(float fadeInSeconds, float holdSeconds, float fadeOutSeconds,
                                  float r, float g, float b) {
        // getFadeManager() is null before initialize(), so calling this earlier throws a
        // NullPointerException.
        CameraManager.getInstance().getFadeManager()
                .startFade(fadeInSeconds, holdSeconds, fadeOutSeconds, r, g, b);
    }

    // -------------------------------------------------------------------------
    // QUERY
    // -------------------------------------------------------------------------

    /**
     * Get the current camera render position.
     *
     * @return Current render camera position in world-space.
     */
    public static class_243 getRenderPosition() {
        // All queries dereference the client controller, which is null until
        // CameraManager.initialize() has run. In LOCKED_PLAYER mode without an override this is
        // the player's position as last synced.
        return CameraManager.getInstance().getClientController().getRenderPosition();
    }

    /**
     * Get the current camera render pitch in degrees.
     *
     * @return Pitch in degrees.
     */
    public static float getRenderPitch() {
        return CameraManager.getInstance().getClientController().getRenderPitch();
    }

    /**
     * Get the current camera render yaw in degrees.
     *
     * @return Yaw in degrees.
     */
    public static float getRenderYaw() {
        return CameraManager.getInstance().getClientController().getRenderYaw();
    }

    /**
     * Check whether a camera override is currently active.
     *
     * @return {@code true} if the camera is overriding player control.
     */
    public static boolean isOverridingCamera() {
        // In LOCKED_PLAYER mode this is true only while a position or non-zero rotation override
        // is held.
        return CameraManager.getInstance().getClientController().isOverridingCamera();
    }

    /**
     * Get the active camera mode.
     *
     * @return The current {@link CameraMode}.
     */
    public static CameraMode getActiveMode() {
        // Returns the resolved mode, not the requested one: a state with a position or a positive
        // ease duration reports DETACHED_FREECAM.
        return CameraManager.getInstance().getClientController().getActiveMode();
    }

    /**
     * Toggle the debug overlay.
     */
    public static void toggleDebugOverlay() {
        CameraManager.getInstance().getDebugOverlay().toggle();
    }
}
