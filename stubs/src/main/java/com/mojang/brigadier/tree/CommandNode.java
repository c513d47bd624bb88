// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/** A node of the command tree: a requirement, an optional command and ordered children. */
public abstract class CommandNode<S> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Predicate<S> requirement, Command<S> command) {
        this.requirement = requirement;
        this.command = command;
    }

    public abstract String getName();

    /**
     * Tries to match this node at the reader's cursor, storing any parsed value in {@code arguments}.
     * On a match the reader stands at a space or the end of the input.
     *
     * @return false if the text simply does not fit this node
     * @throws CommandSyntaxException if the text is a malformed value for this node
     */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;

    /** Completions for the text from the builder's start to the end of the input. */
    public abstract CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException;

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /**
     * Adds a child. A child of the same kind and name that is already present is merged instead:
     * it keeps its requirement, takes the new command if one is set, and merges the new grandchildren.
     */
    public void addChild(CommandNode<S> node) {
        for (CommandNode<S> child : children) {
            if (child.getClass() == node.getClass() && child.getName().equals(node.getName())) {
                if (node.command != null) {
                    child.command = node.command;
                }
                for (CommandNode<S> grandchild : node.children) {
                    child.addChild(grandchild);
                }
                return;
            }
        }
        children.add(node);
    }

    /** Returns the children the source may use, literals first, otherwise in insertion order. */
    public List<CommandNode<S>> getVisibleChildren(S source) {
        List<CommandNode<S>> literals = new ArrayList<>();
        List<CommandNode<S>> others = new ArrayList<>();
        for (CommandNode<S> child : children) {
            if (child.canUse(source)) {
                (child instanceof LiteralCommandNode ? literals : others).add(child);
            }
        }
        literals.addAll(others);
        return literals;
    }
}
