// Stand-in for Fabric API's HUD render event (not available here).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Called each frame after the HUD is drawn. */
@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.createArrayBacked(HudRenderCallback.class,
            callbacks -> (drawContext, tickCounter) -> {
                for (HudRenderCallback callback : callbacks) {
                    callback.onHudRender(drawContext, tickCounter);
                }
            });

    void onHudRender(class_332 drawContext, class_9779 tickCounter);
}
