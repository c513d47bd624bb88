// Stand-in for Fabric API's client networking (not available here).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_8710;

/** Receives the payloads the server sends to this client. */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    /** Registers the receiver of payloads with this id; false if one is registered already. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Called by the client's connection: decodes the bytes and hands the payload to its receiver, if any. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_310 client, class_8710.class_9154<T> id, class_2540 buf) {
        T payload = PayloadTypeRegistry.playS2C().codec(id).decode(buf);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(id);
        if (handler != null) {
            handler.receive(payload, () -> client);
        }
    }

    /** Handles one received payload. */
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a receiver is given beside the payload. */
    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
