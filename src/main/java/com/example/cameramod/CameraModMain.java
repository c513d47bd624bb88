package com.example.cameramod;

import com.example.cameramod.camera.network.ServerNetworkHandler;
import com.example.cameramod.commands.CameraCommand;
import com.example.cameramod.commands.RotArgument;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint for the Camera Mod.
 *
 * <p>This class implements {@link ModInitializer} which means it runs on both
 * the logical server and the logical client (singleplayer / LAN included).
 * Server-side registrations (commands, packet handlers) live here.
 *
 * <p>{@link CameraModClient} handles client-only logic.
 */
public class CameraModMain implements ModInitializer {

    /** Unique mod identifier. */
    public static final String MOD_ID = "camera-mod";

    /** Shared logger instance. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // The lambda ignores the environment argument, so CameraCommand is registered for
        // dedicated and integrated servers alike. RotArgument is registered first, outside the
        // callback, so it runs once at startup rather than on each command registration.
        LOGGER.info("[CameraMod] Initializing server-side components...");

        // Register custom argument types.
        RotArgument.register();

        // Register server-side packet receivers
        ServerNetworkHandler.registerServerPackets();

        // Register brigadier commands
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) ->
                        CameraCommand.register(dispatcher, registryAccess));

        LOGGER.info("[CameraMod] Server-side initialization complete.");
    }
}
