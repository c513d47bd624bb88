package com.example.cameramod.camera.render;

import com.example.cameramod.camera.CameraManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * HUD-layer renderer: the fade overlay, then the debug overlay.
 */
@Environment(EnvType.CLIENT)
public final class CameraRenderer {

    /**
     * Advances the fade for this frame and, while it is active, fills the whole screen with its
     * colour at its current alpha; the debug overlay draws only while toggled on.
     */
    public void render(class_332 context, float tickDelta) {
        CameraManager mgr = CameraManager.getInstance();
        FadeManager fade = mgr.getFadeManager();
        fade.updateRender(tickDelta);
        if (fade.isActive()) {
            int argb = channel(fade.getCurrentAlpha()) << 24 | channel(fade.getColorR()) << 16
                    | channel(fade.getColorG()) << 8 | channel(fade.getColorB());
            context.method_25294(0, 0, context.method_51421(), context.method_51443(), argb);
        }
        mgr.getDebugOverlay().render(context, tickDelta);
    }

    private static int channel(float value) {
        return Math.round(value * 255f);
    }
}
