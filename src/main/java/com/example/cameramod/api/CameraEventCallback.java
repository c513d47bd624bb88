package com.example.cameramod.api;

import com.example.cameramod.camera.state.CameraState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Callback interface for camera state change events.
 *
 * <p>Register listeners via the Fabric event system:
 * <pre>{@code
 * CameraEventCallback.STATE_CHANGED.register((oldState, newState) -> {
 *     // React to camera state changes
 * });
 * }</pre>
 */
@Environment(EnvType.CLIENT)
@FunctionalInterface
public interface CameraEventCallback {

    /**
     * Invoked whenever a camera state change occurs.
     *
     * @param oldState The previous {@link CameraState}.
     * @param newState The incoming {@link CameraState}.
     */
    void onCameraStateChanged(CameraState oldState, CameraState newState);

    // -------------------------------------------------------------------------
    // Event instances
    // -------------------------------------------------------------------------

    /**
     * Fired when the camera state changes.
     *
     * <p>Listeners receive both the previous and new {@link CameraState} objects.
     */
    Event<CameraEventCallback> STATE_CHANGED = EventFactory.createArrayBacked(
            CameraEventCallback.class,
            listeners -> (oldState, newState) -> {
                // Listeners run in registration order on the calling thread; with none registered
                // the call does nothing. An exception from one listener stops the rest.
                for (CameraEventCallback listener : listeners) {
                    listener.onCameraStateChanged(oldState, newState);
                }
            }
    );

    /**
     * Fired when the camera resets to default {@link com.example.cameramod.camera.state.CameraMode#LOCKED_PLAYER}.
     */
    Event<CameraEventCallback> CAMERA_RESET = EventFactory.createArrayBacked(
            CameraEventCallback.class,
            listeners -> (oldState, newState) -> {
                // Same invoker shape as STATE_CHANGED, but the two events keep separate listener
                // lists, so a listener registered on one is not called for the other.
                for (CameraEventCallback listener : listeners) {
                    listener.onCameraStateChanged(oldState, newState);
                }
            }
    );
}
