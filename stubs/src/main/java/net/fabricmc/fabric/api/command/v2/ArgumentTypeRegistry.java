// Stand-in for Fabric API's argument type registry (not available here).
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2319;
import net.minecraft.class_2960;

/** Custom argument types by id, so that the server can name them to its clients. */
public final class ArgumentTypeRegistry {
    private static final Map<class_2960, Class<?>> TYPES = new HashMap<>();

    private ArgumentTypeRegistry() {}

    public static <A extends ArgumentType<?>> void registerArgumentType(class_2960 id, Class<? extends A> clazz, class_2319<A> serializer) {
        TYPES.put(id, clazz);
    }

    /** The class registered under {@code id}, or null. */
    public static Class<?> get(class_2960 id) {
        return TYPES.get(id);
    }
}
