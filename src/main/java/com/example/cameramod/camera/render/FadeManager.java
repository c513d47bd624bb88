package com.example.cameramod.camera.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Manages fade-to-color overlay state.
 * <p>
 * Sequence: fade-in (to the color) → hold → fade-out (back to transparent).
 */
@Environment(EnvType.CLIENT)
public final class FadeManager {

    /**
     * The fade starts and ends in IDLE and runs FADE_IN, HOLD, FADE_OUT in order.
     */
    @Environment(EnvType.CLIENT)
    public enum FadePhase { IDLE, FADE_IN, HOLD, FADE_OUT }

    private float fadeInTicks = 0;
    private float holdTicks = 0;
    private float fadeOutTicks = 0;
    private float colorR = 0, colorG = 0, colorB = 0;

    private float elapsedTicks = 0;
    private FadePhase phase = FadePhase.IDLE;
    private float currentAlpha = 0f;

    /**
     * Start a fade sequence.
     *
     * @param fadeInSeconds   time to fade to the color
     * @param holdSeconds     time to hold at full opacity
     * @param fadeOutSeconds  time to fade out to transparent
     * @param r               red component (clamped to 0-1)
     * @param g               green component (clamped to 0-1)
     * @param b               blue component (clamped to 0-1)
     */
    public void startFade(float fadeInSeconds, float holdSeconds, float fadeOutSeconds,
                          float r, float g, float b) {
        // Seconds become ticks at 20 per second, so 1.5 seconds is 30 ticks. A zero or negative
        // duration skips its phase at the next update.
        this.fadeInTicks = fadeInSeconds * 20f;
        this.holdTicks = holdSeconds * 20f;
        this.fadeOutTicks = fadeOutSeconds * 20f;
        // Only the colour channels are clamped to 0–1. Durations are not clamped.
        this.colorR = Math.max(0f, Math.min(1f, r));
        this.colorG = Math.max(0f, Math.min(1f, g));
        this.colorB = Math.max(0f, Math.min(1f, b));
        // Restarting during a fade discards the old progress and begins again from transparent.
        this.elapsedTicks = 0;
        this.phase = FadePhase.FADE_IN;
        this.currentAlpha = 0f;
    }

    /** Advances the fade by one game tick. */
    public void tick() {
        if (phase == FadePhase.IDLE) return;
        // Only tick advances time. updateRender adds a fraction without storing it, so several
        // frames within one tick do not drift.
        elapsedTicks += 1.0f;
        updateAlpha(0f);
    }

    /** Updates the alpha for the current frame using the partial tick. */
    public void updateRender(float tickDelta) {
        if (phase == FadePhase.IDLE) return;
        updateAlpha(tickDelta);
    }

    private void updateAlpha(float partialTick) {
        // With 30 fade-in ticks, 15 elapsed and a partial tick of 0.5, alpha is 15.5 / 30 ≈ 0.52.
        float t = elapsedTicks + partialTick;

        if (phase == FadePhase.FADE_IN) {
            if (fadeInTicks <= 0) { currentAlpha = 1f; phase = FadePhase.HOLD; elapsedTicks = 0; return; }
            currentAlpha = Math.min(1f, t / fadeInTicks);
            // Phase changes test whole ticks only, so a partial tick can raise alpha but never
            // ends a phase early. Each switch resets the elapsed count.
            if (elapsedTicks >= fadeInTicks) { phase = FadePhase.HOLD; elapsedTicks = 0; currentAlpha = 1f; }
        } else if (phase == FadePhase.HOLD) {
            currentAlpha = 1f;
            if (elapsedTicks >= holdTicks) { phase = FadePhase.FADE_OUT; elapsedTicks = 0; }
        } else if (phase == FadePhase.FADE_OUT) {
            if (fadeOutTicks <= 0) { currentAlpha = 0f; phase = FadePhase.IDLE; return; }
            currentAlpha = Math.max(0f, 1f - t / fadeOutTicks);
            if (elapsedTicks >= fadeOutTicks) { currentAlpha = 0f; phase = FadePhase.IDLE; }
        }
    }

    public void reset() { phase = FadePhase.IDLE; currentAlpha = 0f; elapsedTicks = 0; }
    public boolean isActive() { return phase != FadePhase.IDLE; }
    public float getCurrentAlpha() { return currentAlpha; }
    public float getColorR() { return colorR; }
    public float getColorG() { return colorG; }
    public float getColorB() { return colorB; }
    public FadePhase getPhase() { return phase; }
}
