package com.example.cameramod.camera.controller;

import com.example.cameramod.camera.state.CameraState;
import com.example.cameramod.camera.state.CameraTarget;
import com.example.cameramod.camera.transition.TransitionEngine;
import com.example.cameramod.util.MathUtil;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Free-cam controller — detached from the player, interpolates between
 * camera states using the {@link TransitionEngine}.
 *
 * <p>Supports:
 * <ul>
 *   <li>Eased position interpolation</li>
 *   <li>{@link CameraTarget} facing (position or entity)</li>
 *   <li>Instant cut (ease duration = 0)</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public final class FreeCamController implements CameraController {

    /**
     * One engine per controller, kept across sessions; reset() clears it.
     */
    private final TransitionEngine transitionEngine;

    /** Whether the controller is active. */
    private boolean active;

    /** Interpolated camera world-space render position. */
    private class_243 renderPos;

    /** Interpolated render pitch in degrees. */
    private float renderPitch;

    /** Interpolated render yaw in degrees. */
    private float renderYaw;

    public FreeCamController() {
        this.transitionEngine = new TransitionEngine();
        this.active = false;
        this.renderPos = class_243.field_1353;
        this.renderPitch = 0.0f;
        this.renderYaw = 0.0f;
    }

    // -------------------------------------------------------------------------
    // CameraController implementation
    // -------------------------------------------------------------------------

    @Override
    public void tick() {
        // An inactive controller does no work, so a stale engine cannot move the camera.
        if (!active) return;
        transitionEngine.tick();

        // Sync the tick-interpolated values so getRenderPosition() returns valid data
        // when updateRender() is not called.
        if (!transitionEngine.isTransitioning()) {
            // Only synced once the transition is over; while it runs, render values come from
            // updateRender so tick values do not overwrite them between frames.
            renderPos = transitionEngine.getRenderPos();
            renderPitch = transitionEngine.getRenderPitch();
            renderYaw = transitionEngine.getRenderYaw();
        }
    }

    @Override
    public void updateRender(float tickDelta) {
        if (!active) return;
        // The engine must interpolate first, because resolveTarget reads its render values.
        transitionEngine.updateRender(tickDelta);
        resolveTarget(tickDelta);
    }

    /**
     * Resolve the camera target facing override (entity or position tracking).
     *
     * @param tickDelta Render tick delta.
     */
    private void resolveTarget(float tickDelta) {
        CameraState state = transitionEngine.getCurrentState();
        // With no current state the render fields keep their last values.
        if (state == null) return;

        // Recopied every frame so a facing override from the previous frame does not build up.
        renderPos = transitionEngine.getRenderPos();
        renderPitch = transitionEngine.getRenderPitch();
        renderYaw = transitionEngine.getRenderYaw();

        // Apply entity-facing or position-facing override
        CameraTarget facingTarget = state.getFacingTarget();
        // Without a facing target the engine's interpolated rotation is used.
        if (facingTarget.isNone()) return;

        class_243 lookTarget = null;

        switch (facingTarget.getType()) {
            case POSITION -> lookTarget = facingTarget.getPosition();
            case ENTITY -> {
                // Resolve entity position from the client world
                class_310 mc = class_310.method_1551();
                if (mc.field_1687 != null && facingTarget.getEntityId() != null) {
                    UUID targetId = facingTarget.getEntityId();
                    class_1297 entity = null;
                    // Linear scan over method_18112(); the first entity whose method_5667() equals
                    // the target id wins.
                    for (class_1297 e : mc.field_1687.method_18112()) {
                        if (e.method_5667().equals(targetId)) { entity = e; break; }
                    }
                    // If the entity is not found, the engine rotation is kept for this frame.
                    if (entity != null) {
                        lookTarget = entity.method_5836(tickDelta);
                    }
                }
            }
            default -> { }
        }

        if (lookTarget != null) {
            // Position stays eased; only pitch and yaw are replaced. angles[0] is pitch, angles[1]
            // is yaw.
            float[] angles = MathUtil.getLookAngles(renderPos, lookTarget);
            renderPitch = angles[0];
            renderYaw = angles[1];
        }
    }

    @Override
    public void applyState(CameraState state) {
        active = true;

        // Seed the engine with the player's current position and rotation when this is
        // a fresh free-cam session (engine not already transitioning and no prior state),
        // so the first transition starts from the player.
        if (!transitionEngine.isTransitioning() && transitionEngine.getCurrentState() == null) {
            // When field_1724 is null no seed is taken and the engine starts from whatever it
            // already holds.
            class_310 mc = class_310.method_1551();
            if (mc.field_1724 != null) {
                class_243 playerPos = mc.field_1724.method_5836(1.0f);
                transitionEngine.seedPosition(
                        playerPos,
                        mc.field_1724.method_36455(),
                        mc.field_1724.method_36454()
                );
            }
        }

        // Zero or negative durations take the instant path.
        if (state.getEaseDuration() > 0.0) {
            transitionEngine.startTransition(state);
        } else {
            transitionEngine.applyInstant(state);
        }

        // Sync render fields immediately so the getters reflect the new target
        // before the next updateRender() call.
        renderPos = transitionEngine.getRenderPos();
        renderPitch = transitionEngine.getRenderPitch();
        renderYaw = transitionEngine.getRenderYaw();
    }

    @Override
    public void reset() {
        // Returns to the constructor values; the next applyState seeds from the player again if
        // the engine then reports no current state.
        active = false;
        transitionEngine.reset();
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
    public boolean isOverridingCamera() { return active; }

    /**
     * Whether this controller is in free-cam mode.
     *
     * @return {@code true} if active.
     */
    public boolean isActive() { return active; }

    /**
     * Get the underlying {@link TransitionEngine} for external queries.
     *
     * @return TransitionEngine instance.
     */
    public TransitionEngine getTransitionEngine() { return transitionEngine; }
}
