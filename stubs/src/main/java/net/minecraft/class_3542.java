// Stand-in for the game (Minecraft 1.21.1, not available here): a value with a string id.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

/** Something identified by a string. */
public interface class_3542 {

    String method_15434();

    /** A codec for an enum of such values; the stand-in codec has no members. */
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        return new Codec<>() { };
    }
}
