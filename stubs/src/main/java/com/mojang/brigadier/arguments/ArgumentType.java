// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Parses one argument value from the reader's cursor onwards; it may consume several words. */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
