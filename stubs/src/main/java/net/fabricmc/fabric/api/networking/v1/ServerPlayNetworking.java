// Stand-in for Fabric API's server networking (not available here).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Sends payloads from the server to a player's client. */
public final class ServerPlayNetworking {

    private ServerPlayNetworking() {}

    /** Encodes {@code payload} with the codec registered for its id and hands the bytes to the player's connection. */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_8710.class_9154<class_8710> id = (class_8710.class_9154<class_8710>) payload.method_56479();
        class_9139<? super class_2540, class_8710> codec = PayloadTypeRegistry.playS2C().codec(id);
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        player.connection.accept(id, buf);
    }
}
