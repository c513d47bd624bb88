// Stand-in for the game (Minecraft 1.21.1, not available here): an argument serializer for an argument type without properties.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Supplier;

/** Serializes an argument type that has no properties; the stand-in sends nothing, so it holds nothing. */
public final class class_2319<A extends ArgumentType<?>> {
    private class_2319() {}

    public static <A extends ArgumentType<?>> class_2319<A> method_41999(Supplier<A> supplier) {
        return new class_2319<>();
    }
}
