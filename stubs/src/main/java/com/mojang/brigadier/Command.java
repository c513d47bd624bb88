// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** The action run when a command's input has been parsed completely. */
@FunctionalInterface
public interface Command<S> {
    /** Runs the command and returns its result value. */
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
