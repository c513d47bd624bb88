// Stand-in for DataFixerUpper's Codec (not available here): the type alone, as nothing calls a member of it.
package com.mojang.serialization;

/** A serialization codec; only the type is needed. */
public interface Codec<A> {
}
