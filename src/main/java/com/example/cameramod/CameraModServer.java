package com.example.cameramod;

import net.fabricmc.api.DedicatedServerModInitializer;

/**
 * Server-side-only entrypoint.
 *
 * <p>This class is invoked <em>only</em> on a dedicated server. The bulk of
 * the common (server + client) logic lives in {@link CameraModMain}.
 */
public class CameraModServer implements DedicatedServerModInitializer {

    @Override
    public void onInitializeServer() {
        // Only logs; all shared registration already happens in CameraModMain.onInitialize.
        CameraModMain.LOGGER.info("[CameraMod] Dedicated server initializer called.");
    }
}
