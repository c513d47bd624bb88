package com.example.cameramod.camera.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

/**
 * Server-side: registers the S2C payload types with Fabric so they can be sent.
 */
public final class ServerNetworkHandler {

    private ServerNetworkHandler() {}

    /**
     * Each payload id must be registered with its codec before it can be sent, and the client
     * receivers rely on these same ids.
     */
    public static void registerServerPackets() {
        PayloadTypeRegistry.playS2C().register(CameraPacket.ID, CameraPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(FadePacket.ID, FadePacket.CODEC);
        PayloadTypeRegistry.playS2C().register(CameraClearPacket.ID, CameraClearPacket.CODEC);
        PayloadTypeRegistry.playS2C().register(CameraSyncPacket.ID, CameraSyncPacket.CODEC);
    }
}
