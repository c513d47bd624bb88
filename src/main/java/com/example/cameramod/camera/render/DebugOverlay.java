/*
 * Builds and draws a stack of debug text lines about the camera when the overlay is visible.
 * render checks the visible flag and two client fields, then asks buildLines for strings.
 * buildLines reads the client controller, its free-cam transition engine and the fade manager
 * through the CameraManager instance. render then draws each string over a background box, moving
 * down one row at a time from the top-left corner.
 */
package com.example.cameramod.camera.render;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.controller.CameraClientController;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * On-screen debug overlay showing live camera state information.
 */
@Environment(EnvType.CLIENT)
public final class DebugOverlay {

    /**
     * Starts hidden, so render draws nothing until setVisible(true) or toggle flips this flag.
     */
    private boolean visible = false;

    public void setVisible(boolean v) { this.visible = v; }
    public boolean isVisible() { return visible; }
    public void toggle() { visible = !visible; }

    public void render(class_332 context, float tickDelta) {
        if (!visible) return;
        var mc = class_310.method_1551();
        // Returns early when either field_1724 or field_1687 is null, so buildLines and the
        // controller lookups only run when both exist.
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        var ctrl = CameraManager.getInstance().getClientController();
        List<String> lines = buildLines(ctrl);

        var tr = mc.field_1772;
        int x = 4, y = 4;
        // Row step is field_2000 plus two pixels; with field_2000 = 9, rows start at y = 4, 15, 26
        // and so on.
        int lineH = tr.field_2000 + 2;

        for (String line : lines) {
            int w = tr.method_1727(line) + 1;
            // The box starts one pixel left of and above the text, and ends at x + w, where w is
            // the measured width plus one.
            context.method_25294(x - 1, y - 1, x + w, y + tr.field_2000 + 1, 0x88000000);
            context.method_51433(tr, line, x, y, 0xFFFFFF00, false);
            y += lineH;
        }
    }

    private List<String> buildLines(CameraClientController ctrl) {
        List<String> lines = new ArrayList<>();
        lines.add("§e[CameraMod Debug]");
        lines.add("Mode: " + ctrl.getActiveMode().method_15434());
        lines.add("Override: " + ctrl.isOverridingCamera());
        var pos = ctrl.getRenderPosition();
        lines.add(String.format("RenderPos: %.2f / %.2f / %.2f",
            pos.field_1352, pos.field_1351, pos.field_1350));
        lines.add(String.format("RenderRot: pitch=%.1f  yaw=%.1f",
            ctrl.getRenderPitch(), ctrl.getRenderYaw()));
        // Transition and duration lines are added only while getActiveTransition returns non-null;
        // progress is multiplied by 100, so 0.375 prints as "37.5%".
        var transition = ctrl.getFreeCamController().getTransitionEngine().getActiveTransition();
        if (transition != null) {
            lines.add(String.format("Transition: %.1f%%  easing=%s",
                transition.getProgress() * 100.0,
                transition.getTo().getEasingType().method_15434()));
            lines.add(String.format("Duration: %.1fs",
                transition.getTo().getEaseDuration()));
        } else {
            lines.add("Transition: none");
        }
        var fm = CameraManager.getInstance().getFadeManager();
        // The fade line appears only while the fade phase is not IDLE.
        if (fm.isActive()) {
            lines.add(String.format("Fade: %s  alpha=%.2f", fm.getPhase(), fm.getCurrentAlpha()));
        }
        return lines;
    }
}
