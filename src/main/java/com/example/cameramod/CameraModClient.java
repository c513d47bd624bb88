package com.example.cameramod;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.network.NetworkHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Client-side entrypoint for the Camera Mod.
 *
 * <p>Responsibilities:
 * <ul>
 *   <li>Register client-side packet receivers for camera control commands.</li>
 *   <li>Hook into Minecraft's tick loop to drive the {@link CameraManager}.</li>
 *   <li>Initialise the camera subsystems.</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class CameraModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // The manager is initialised before packet receivers are registered, because applyState
        // and reset return early until initialize() has run.
        CameraModMain.LOGGER.info("[CameraMod] Initializing client-side components...");

        // Initialise the camera manager singleton
        CameraManager.getInstance().initialize();

        // Register packet receivers that listen for server commands
        NetworkHandler.registerClientPackets();

        // Drive the camera subsystem every client tick while a world and player exist
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The tick is skipped while field_1687 or field_1724 is null; CameraManager.tick()
            // itself only checks that it was initialised.
            if (client.field_1687 != null && client.field_1724 != null) {
                CameraManager.getInstance().tick();
            }
        });

        // Draw the fade and the debug overlay on the HUD every frame
        HudRenderCallback.EVENT.register((drawContext, tickCounter) ->
                CameraManager.getInstance().getCameraRenderer().render(drawContext, tickCounter.method_60637(true)));

        CameraModMain.LOGGER.info("[CameraMod] Client-side initialization complete.");
    }
}
