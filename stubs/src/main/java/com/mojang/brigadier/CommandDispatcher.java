// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletionException;

/**
 * Holds the command tree, runs typed commands and lists completions.
 *
 * <p>Input is matched word by word from the root: literals are tried before arguments, a
 * child whose requirement fails is invisible, and the first child whose whole subtree matches
 * wins. If none does, the error that got furthest into the input is thrown.
 */
public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN_COMMAND =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown command"));
    private static final SimpleCommandExceptionType INCORRECT_ARGUMENT =
            new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
    private static final SimpleCommandExceptionType INCOMPLETE =
            new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));

    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds the built command under the root, merging it into a same-named command already there. */
    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    /** Parses {@code input} (without a leading slash) and runs the command it reaches. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Match<S> match = walk(root, input, 0, source, new LinkedHashMap<>());
        return match.node().getCommand().run(new CommandContext<>(source, match.arguments()));
    }

    /** Lists completions for the last (possibly empty) word of {@code input} (without a leading slash). */
    public List<String> getCompletionSuggestions(String input, S source) {
        Set<String> result = new LinkedHashSet<>();
        collect(root, input, 0, source, new LinkedHashMap<>(), result);
        return new ArrayList<>(result);
    }

    private record Match<S>(CommandNode<S> node, Map<String, Object> arguments) {
    }

    /** Matches the input from {@code cursor} against the children of {@code node}, up to an executable end. */
    private Match<S> walk(CommandNode<S> node, String input, int cursor, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException furthest = null;
        for (CommandNode<S> child : node.getVisibleChildren(source)) {
            StringReader reader = readerAt(input, cursor);
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                if (!child.parse(reader, childArguments)) {
                    continue;
                }
                if (!reader.canRead()) {
                    if (child.getCommand() == null) {
                        throw INCOMPLETE.createWithContext(reader);
                    }
                    return new Match<>(child, childArguments);
                }
                reader.skip();
                return walk(child, input, reader.getCursor(), source, childArguments);
            } catch (CommandSyntaxException e) {
                if (furthest == null || e.getCursor() > furthest.getCursor()) {
                    furthest = e;
                }
            }
        }
        if (furthest != null) {
            throw furthest;
        }
        throw (node == root ? UNKNOWN_COMMAND : INCORRECT_ARGUMENT).createWithContext(readerAt(input, cursor));
    }

    /**
     * Follows every child that matches and is followed by a space; where no child does so, adds
     * the suggestions of all visible children for the text from {@code cursor} on.
     */
    private void collect(CommandNode<S> node, String input, int cursor, S source, Map<String, Object> arguments,
            Set<String> result) {
        List<CommandNode<S>> children = node.getVisibleChildren(source);
        boolean stepped = false;
        for (CommandNode<S> child : children) {
            StringReader reader = readerAt(input, cursor);
            Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
            try {
                if (child.parse(reader, childArguments) && reader.canRead()) {
                    reader.skip();
                    stepped = true;
                    collect(child, input, reader.getCursor(), source, childArguments, result);
                }
            } catch (CommandSyntaxException ignored) {
                // Not a complete match here, so nothing to follow.
            }
        }
        if (stepped) {
            return;
        }
        CommandContext<S> context = new CommandContext<>(source, arguments);
        for (CommandNode<S> child : children) {
            try {
                result.addAll(child.listSuggestions(context, new SuggestionsBuilder(input, cursor)).join().getList());
            } catch (CommandSyntaxException | CompletionException ignored) {
                // A failing provider contributes nothing.
            }
        }
    }

    private static StringReader readerAt(String input, int cursor) {
        StringReader reader = new StringReader(input);
        reader.setCursor(cursor);
        return reader;
    }
}
