package com.example.cameramod.camera;

import com.example.cameramod.api.CameraEventCallback;
import com.example.cameramod.camera.controller.CameraClientController;
import com.example.cameramod.camera.render.CameraRenderer;
import com.example.cameramod.camera.render.DebugOverlay;
import com.example.cameramod.camera.render.FadeManager;
import com.example.cameramod.camera.state.CameraState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Central client-side camera manager (singleton).
 *
 * <p>{@code CameraManager} is the single entry point for all camera operations
 * on the client side. It owns the {@link CameraClientController}, drives it
 * from the client tick loop, and exposes render-override data.
 *
 * <h3>Lifecycle</h3>
 * <ol>
 *   <li>{@link #initialize()} — call once during mod initialisation.</li>
 *   <li>{@link #tick()} — call every client tick.</li>
 *   <li>{@link #updateRender(float)} — call every render frame.</li>
 *   <li>{@link #applyState(CameraState)} — call to apply a new camera state.</li>
 *   <li>{@link #reset()} — call to return to the default camera.</li>
 * </ol>
 *
 * <h3>Thread-safety</h3>
 * This class is <strong>not</strong> thread-safe. All calls must be made from
 * the client tick thread (or the singleton render thread, whichever applies).
 */
@Environment(EnvType.CLIENT)
public final class CameraManager {

    // -------------------------------------------------------------------------
    // Singleton
    // -------------------------------------------------------------------------

    private static final CameraManager INSTANCE = new CameraManager();

    // Private constructor — use getInstance()
    private CameraManager() {}

    /**
     * Return the global {@code CameraManager} instance.
     *
     * @return Singleton instance.
     */
    public static CameraManager getInstance() {
        // Created eagerly at class load; the sub-systems stay null until initialize().
        return INSTANCE;
    }

    // -------------------------------------------------------------------------
    // Sub-systems
    // -------------------------------------------------------------------------

    private CameraClientController clientController;
    /**
     * All four sub-systems are null until initialize(), and the getters below return them without
     * a check.
     */
    private FadeManager fadeManager;
    private CameraRenderer cameraRenderer;
    private DebugOverlay debugOverlay;

    /** Whether the manager has been initialised. */
    private boolean initialized = false;

    /** The state applied last, handed to the event listeners as the old state; null before the first. */
    private CameraState lastState;

    // -------------------------------------------------------------------------
    // Initialisation
    // -------------------------------------------------------------------------

    /**
     * Initialise all camera sub-systems.
     *
     * <p>Called during client-side mod initialisation; repeated calls have no effect.
     */
    public void initialize() {
        // Guards against double initialisation, which would replace the controller and lose any
        // active camera state.
        if (initialized) return;

        clientController = new CameraClientController();
        fadeManager = new FadeManager();
        cameraRenderer = new CameraRenderer();
        debugOverlay = new DebugOverlay();

        initialized = true;
    }

    // -------------------------------------------------------------------------
    // Tick + Render
    // -------------------------------------------------------------------------

    /**
     * Drive the camera state machine. Must be called from the client's world tick.
     *
     * @see net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
     */
    public void tick() {
        // Controller before fade, matching reset(). Calls before initialize() are ignored, not
        // queued.
        if (!initialized) return;
        clientController.tick();
        fadeManager.tick();
    }

    /**
     * Update render-side interpolated camera values. Must be called every render frame.
     *
     * @param tickDelta Partial tick time [0.0, 1.0], used for sub-tick interpolation.
     */
    public void updateRender(float tickDelta) {
        // Only the controller is interpolated per frame; the fade advances on ticks alone.
        if (!initialized) return;
        clientController.updateRender(tickDelta);
    }

    // -------------------------------------------------------------------------
    // State application
    // -------------------------------------------------------------------------

    /**
     * Apply a {@link CameraState} from the server or locally.
     *
     * @param state The camera state to apply.
     */
    public void applyState(CameraState state) {
        // A state arriving before initialize() is dropped and never replayed.
        if (!initialized) return;
        clientController.applyState(state);
        CameraState oldState = lastState;
        lastState = state;
        CameraEventCallback.STATE_CHANGED.invoker().onCameraStateChanged(oldState, state);
    }

    /**
     * Reset the camera to default player-locked mode.
     */
    public void reset() {
        if (!initialized) return;
        clientController.reset();
        fadeManager.reset();
        CameraState oldState = lastState;
        lastState = CameraState.builder().build();
        CameraEventCallback.CAMERA_RESET.invoker().onCameraStateChanged(oldState, lastState);
    }

    // -------------------------------------------------------------------------
    // Accessors
    // -------------------------------------------------------------------------

    /**
     * Return the active {@link CameraClientController}.
     *
     * @return Client controller.
     */
    public CameraClientController getClientController() {
        // Null until initialize(); callers such as CameraAPI do not check.
        return clientController;
    }

    /**
     * Return the {@link FadeManager}.
     *
     * @return FadeManager instance.
     */
    public FadeManager getFadeManager() {
        return fadeManager;
    }

    /**
     * Return the {@link CameraRenderer}.
     *
     * @return CameraRenderer instance.
     */
    public CameraRenderer getCameraRenderer() {
        return cameraRenderer;
    }

    /**
     * Return the {@link DebugOverlay}.
     *
     * @return DebugOverlay instance.
     */
    public DebugOverlay getDebugOverlay() {
        return debugOverlay;
    }

    /**
     * Whether the manager has been initialised.
     *
     * @return {@code true} after {@link #initialize()} has been called.
     */
    public boolean isInitialized() {
        return initialized;
    }
}
