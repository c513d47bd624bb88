package com.example.cameramod.camera.transition;

import com.example.cameramod.camera.state.CameraState;

import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * Orchestrates camera transitions.
 *
 * <ul>
 *   <li>{@link #tick()} — per game tick. Advances the logical timer.</li>
 *   <li>{@link #updateRender(float)} — per frame. Recomputes interpolated
 *       render-space values.</li>
 * </ul>
 * <p>
 * The render-space values ({@link #getRenderPos()} etc.) describe the visual viewpoint
 * during a transition.
 */
public final class TransitionEngine {

    @Nullable
    private CameraTransition activeTransition = null;

    @Nullable
    private CameraState currentState = null;

    // ── Render-space output (written in updateRender()) ──
    private class_243 renderPos   = class_243.field_1353;
    private float renderPitch = 0f;
    private float renderYaw   = 0f;

    /**
     * Starts a new interpolated transition to {@code target}.
     * Safe to call mid-transition: the current interpolated render position becomes the
     * new start point so there is no positional discontinuity.
     *
     * @param target desired camera parameters
     */
    public void startTransition(CameraState target) {
        CameraState from;

        // An interrupted transition is replaced by one that starts from its last interpolated
        // values. Those values are only as fresh as the most recent updateRender call. Mode and
        // preset are carried over from the old target.
        if (activeTransition != null && !activeTransition.isFinished()) {
            // Use the current interpolated render state as the new source —
            // this avoids visible jumps mid-flight.
            from = CameraState.builder()
                    .mode(activeTransition.getTo().getMode())
                    .preset(activeTransition.getTo().getPreset())
                    .position(activeTransition.getCurrentPos())
                    .pitch(activeTransition.getCurrentPitch())
                    .yaw(activeTransition.getCurrentYaw())
                    .build();
        } else {
            // The render values are used only when no state has been applied yet, for example
            // before the first call or after reset. A seeded position is ignored once a state
            // exists. A source state without a position makes the transition start at the origin.
            from = currentState != null
                    ? currentState
                    : CameraState.builder()
                            .position(renderPos)
                            .pitch(renderPitch)
                            .yaw(renderYaw)
                            .build();
        }

        activeTransition = new CameraTransition(from, target);
        // currentState becomes the destination right away, so while a transition runs it reports
        // where the camera is heading.
        currentState = target;
    }

    /**
     * Seeds {@link #renderPos}/{@link #renderPitch}/{@link #renderYaw} from an external
     * source so the first transition starts from the real viewpoint rather than the origin.
     *
     * @param pos   current camera position
     * @param pitch current pitch in degrees
     * @param yaw   current yaw in degrees
     */
    public void seedPosition(class_243 pos, float pitch, float yaw) {
        // The seeded values also take effect only until the next updateRender of an active
        // transition replaces them.
        this.renderPos   = pos;
        this.renderPitch = pitch;
        this.renderYaw   = yaw;
    }

    /**
     * Applies a state instantly, cancelling any in-progress transition.
     *
     * @param state the instant target state
     */
    public void applyInstant(CameraState state) {
        // The transition is dropped first so the next updateRender cannot overwrite these values.
        activeTransition = null;
        currentState = state;
        // Without a position the previous renderPos is kept, while pitch and yaw are always
        // overwritten.
        if (state.hasPosition()) {
            renderPos = state.getPosition();
        }
        renderPitch = state.getPitch();
        renderYaw   = state.getYaw();
    }

    // ── Tick ──────────────────────────────────────────────────────────────────

    /**
     * Advances the active transition by one game tick.
     */
    public void tick() {
        if (activeTransition == null) return;

        activeTransition.tick();

        // When the transition finishes, its current values are exactly the target. They must be
        // copied before the reference is cleared, because updateRender does nothing while idle.
        if (activeTransition.isFinished()) {
            // Transition complete — push final values into render-space and clean up
            renderPos   = activeTransition.getCurrentPos();
            renderPitch = activeTransition.getCurrentPitch();
            renderYaw   = activeTransition.getCurrentYaw();
            activeTransition = null;
        }
    }

    // ── Render (per-frame) ────────────────────────────────────────────────────

    /**
     * Recomputes interpolated render-space values for this frame.
     * This method writes only to {@link #renderPos}, {@link #renderPitch} and
     * {@link #renderYaw}.
     *
     * @param partialTick the fractional tick delta provided by Minecraft's render loop
     */
    public void updateRender(float partialTick) {
        // While idle, the render values keep whatever was last pushed.
        if (activeTransition == null) return;

        // The transition must recompute its values before they are read below.
        activeTransition.updateRender(partialTick);

        // Pull interpolated values into the engine's render-space vars
        renderPos   = activeTransition.getCurrentPos();
        renderPitch = activeTransition.getCurrentPitch();
        renderYaw   = activeTransition.getCurrentYaw();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /**
     * Cancels any in-progress transition and resets all state.
     */
    public void reset() {
        activeTransition = null;
        // With no state, the next transition starts from the origin unless seedPosition is called
        // first.
        currentState = null;
        renderPos   = class_243.field_1353;
        renderPitch = 0f;
        renderYaw   = 0f;
    }

    // ── Accessors ─────────────────────────────────────────────────────────────

    /** @return interpolated world position */
    public class_243 getRenderPos() { return renderPos; }

    /** @return interpolated pitch (degrees) */
    public float getRenderPitch() { return renderPitch; }

    /** @return interpolated yaw (degrees) */
    public float getRenderYaw() { return renderYaw; }

    /** @return {@code true} while an in-progress transition is active */
    public boolean isTransitioning() { return activeTransition != null; }

    /** @return the active transition, or {@code null} if idle */
    @Nullable
    public CameraTransition getActiveTransition() { return activeTransition; }

    /** @return the CameraState that was most recently applied */
    @Nullable
    public CameraState getCurrentState() { return currentState; }
}
