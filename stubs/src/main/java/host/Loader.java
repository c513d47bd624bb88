// Stand-in for the Fabric loader (not available here): reads the mod's fabric.mod.json, applies its
// mixins with sponge-mixin while the game's classes load, and calls its entrypoints.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import org.spongepowered.asm.service.MixinService;

/** Loads the mod the way the loader does; must run before any net.minecraft class is loaded. */
public final class Loader {
    private static volatile Throwable transformFailure;

    private Loader() {}

    /** Applies the mod's mixins to every net.minecraft class loaded from now on, then runs main and client (or server). */
    static void launch(boolean server) {
        JsonObject mod;
        try (Reader in = new InputStreamReader(Loader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }

        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(server ? MixinEnvironment.Side.SERVER : MixinEnvironment.Side.CLIENT);
        MixinHost service = (MixinHost) MixinService.getService();
        service.enterDefaultPhase();
        IMixinTransformer transformer = service.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (className == null || !className.startsWith("net/minecraft/")) return null;
                try {
                    String name = className.replace('/', '.');
                    return transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow this and load the class untouched: keep it for requireMixins.
                    transformFailure = t;
                    return null;
                }
            }
        });

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        run(entrypoints, "main", ModInitializer.class, ModInitializer::onInitialize);
        if (server) {
            run(entrypoints, "server", DedicatedServerModInitializer.class, DedicatedServerModInitializer::onInitializeServer);
        } else {
            run(entrypoints, "client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        }
    }

    private static <T> void run(JsonObject entrypoints, String key, Class<T> type, Consumer<T> call) {
        if (!entrypoints.has(key)) return;
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            try {
                call.accept(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + entry.getAsString(), e);
            }
        }
    }

    /** Fails unless the mixins were merged into {@code target} without error. */
    static void requireMixins(Class<?> target) {
        if (transformFailure != null) {
            throw new IllegalStateException("Applying the mixins failed", transformFailure);
        }
        List<String> merged = Arrays.stream(target.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(MixinMerged.class))
                .map(m -> m.getAnnotation(MixinMerged.class).mixin() + "." + m.getName()).toList();
        if (merged.isEmpty()) {
            throw new IllegalStateException("No mixin was applied to " + target.getName());
        }
        System.err.println("[host] mixins applied to " + target.getName() + ": " + merged);
    }
}
