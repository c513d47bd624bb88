package com.example.cameramod.camera.transition;

import com.example.cameramod.camera.easing.EasingFunctions;
import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.state.CameraState;

import net.minecraft.class_243;

/**
 * A single in-progress transition between two {@link CameraState}s.
 * <p>
 * {@link #tick()} advances the logical timer; {@link #updateRender(float)}
 * recomputes the interpolated render values from the same elapsedTicks + partialTick.
 * Neither the OpenGL state nor the camera entity is ever modified here.
 */
public final class CameraTransition {

    /**
     * The source state is kept whole because pitch and yaw are re-read from it on every
     * updateRender call.
     */
    private final CameraState from;
    private final CameraState to;

    /** Total duration of the transition in game ticks. */
    private final double durationTicks;

    /**
     * Counts whole ticks only; partialTick is added per frame in updateRender and never stored.
     */
    private double elapsedTicks = 0.0;

    /** The easing function to apply to the normalized [0,1] progress. */
    private final EasingType easingType;

    private boolean finished = false;

    // --- Pre-resolved interpolated values (updated each updateRender call) ---
    private class_243 currentPos;
    private float  currentPitch;
    private float  currentYaw;

    // --- Start/end values cached for convenience ---
    private final class_243 fromPos;
    private final class_243 toPos;

    /**
     * Creates a new transition interpolating from {@code from} to {@code to}.
     *
     * @param from the starting camera state
     * @param to   the desired camera state
     */
    public CameraTransition(CameraState from, CameraState to) {
        this.from = from;
        this.to = to;

        // Convert seconds to game ticks (1 second = 20 game ticks)
        this.durationTicks = to.getEaseDuration() * 20.0;
        // The easing curve belongs to the target state, so the destination decides how the camera
        // moves into it.
        this.easingType = to.getEasingType();

        // Cache positions (fall back to zero if absent)
        this.fromPos = from.hasPosition() ? from.getPosition() : class_243.field_1353;
        // A state without a position counts as the origin, so the camera moves to or from the
        // origin rather than staying where it is.
        this.toPos   = to.hasPosition()   ? to.getPosition()   : class_243.field_1353;

        // Initialize current values at time=0 (i.e. exactly at source state)
        this.currentPos   = fromPos;
        this.currentPitch = from.getPitch();
        this.currentYaw   = from.getYaw();
    }

    // -------------------------------------------------------------------------
    // Tick API
    // -------------------------------------------------------------------------

    /**
     * Advances the transition by one game tick.
     */
    public void tick() {
        // Once finished, elapsedTicks stays at durationTicks and the target values are never
        // recomputed.
        if (finished) return;

        elapsedTicks += 1.0;

        // Non-integer durations overshoot, so elapsedTicks is clamped. For example, 0.525 s is
        // 10.5 ticks and finishes on the 11th tick.
        if (elapsedTicks >= durationTicks) {
            // Snap to exact target and mark finished
            elapsedTicks = durationTicks;
            finished = true;
            applyTarget();
        }
        // Mid-transition: updateRender() will refine values per-frame
    }

    // -------------------------------------------------------------------------
    // Render API  (called per render-frame)
    // -------------------------------------------------------------------------

    /**
     * Updates the interpolated render values for the current frame.
     * Uses {@code elapsedTicks + partialTick} as the time cursor.
     *
     * @param partialTick fractional tick progress supplied by Minecraft's render loop
     */
    public void updateRender(float partialTick) {
        // The target values written by applyTarget stay unchanged for every later frame.
        if (finished) return;  // target already applied in tick()

        // A zero or negative duration would divide by zero or give a negative progress, so it
        // snaps to the target at once.
        if (durationTicks <= 0.0) {
            // Degenerate case: instant transition
            applyTarget();
            return;
        }

        // Normalized progress [0, 1]
        double rawT = (elapsedTicks + partialTick) / durationTicks;
        // With a fractional duration, elapsedTicks + partialTick can pass the end, e.g. (10 + 0.9)
        // / 10.5 ≈ 1.04. The easing function only ever sees values in [0, 1].
        rawT = Math.max(0.0, Math.min(1.0, rawT));

        // Apply easing
        double t = EasingFunctions.apply(easingType, rawT);

        // Lerp position
        currentPos = new class_243(
            EasingFunctions.lerp(fromPos.field_1352, toPos.field_1352, t),
            EasingFunctions.lerp(fromPos.field_1351, toPos.field_1351, t),
            EasingFunctions.lerp(fromPos.field_1350, toPos.field_1350, t)
        );

        // Lerp angles (angle-aware to avoid spurious 360° spins)
        currentPitch = (float) EasingFunctions.lerpAngle(
                from.getPitch(), to.getPitch(), t);
        currentYaw = (float) EasingFunctions.lerpAngle(
                from.getYaw(), to.getYaw(), t);
    }

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    /** Write the final target values into the current render state. */
    private void applyTarget() {
        currentPos   = toPos;
        currentPitch = to.getPitch();
        currentYaw   = to.getYaw();
    }

    // -------------------------------------------------------------------------
    // Accessors
    // -------------------------------------------------------------------------

    /** @return the interpolated render-space position */
    public class_243 getCurrentPos() { return currentPos; }

    /** @return the interpolated render-space pitch (degrees) */
    public float getCurrentPitch() { return currentPitch; }

    /** @return the interpolated render-space yaw (degrees) */
    public float getCurrentYaw() { return currentYaw; }

    /** @return {@code true} when this transition has reached its destination */
    public boolean isFinished() { return finished; }

    /** @return the source CameraState */
    public CameraState getFrom() { return from; }

    /** @return the target CameraState */
    public CameraState getTo() { return to; }

    /** @return progress in [0, 1] */
    public double getProgress() {
        // A zero or negative duration counts as complete from the start.
        if (durationTicks <= 0.0) return 1.0;
        // Progress moves in whole-tick steps and leaves out partialTick, so it can trail the eased
        // t used for rendering.
        return Math.min(1.0, elapsedTicks / durationTicks);
    }
}
