// Stand-in for the game (Minecraft 1.21.1, not available here): the entity selector argument.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Parses @s, @p, @a, @e or a name; the entities are looked up when the command runs. */
public final class class_2186 implements ArgumentType<class_2186.Selector> {
    private static final class_2186 INSTANCE = new class_2186();
    private static final SimpleCommandExceptionType UNKNOWN_SELECTOR = error("Unknown selector type");
    private static final SimpleCommandExceptionType NO_PLAYER = error("No player was found");
    private static final SimpleCommandExceptionType NO_ENTITY = error("No entity was found");
    private static final SimpleCommandExceptionType TOO_MANY = error("Only one entity is allowed, but the provided selector allows more than one");

    private class_2186() {}

    private static SimpleCommandExceptionType error(String message) {
        return new SimpleCommandExceptionType(class_2561.method_43470(message));
    }

    /** Players. */
    public static class_2186 method_9308() { return INSTANCE; }

    /** One entity. */
    public static class_2186 method_9309() { return INSTANCE; }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            // Accepts only @s, @p, @a and @e with no bracketed arguments, whereas the game also
            // knows @r and @n and takes [...] arguments after the type.
            if (!reader.canRead() || "spae".indexOf(reader.peek()) < 0) {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader);
            }
            return new Selector("@" + reader.read());
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) {
            throw UNKNOWN_SELECTOR.createWithContext(reader);
        }
        return new Selector(name);
    }

    /** The players the selector names; none is an error. */
    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        List<class_3222> players = ctx.getArgument(name, Selector.class).resolve(ctx.getSource()).stream()
                .filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
        if (players.isEmpty()) throw NO_PLAYER.create();
        return players;
    }

    /** The one entity the selector names; none, or more than one, is an error. */
    public static class_1297 method_9313(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        List<class_1297> found = ctx.getArgument(name, Selector.class).resolve(ctx.getSource());
        if (found.isEmpty()) throw NO_ENTITY.create();
        if (found.size() > 1) throw TOO_MANY.create();
        return found.get(0);
    }

    /** A parsed selector or name. */
    public record Selector(String text) {
        List<class_1297> resolve(class_2168 source) {
            class_243 at = source.getPosition();
            return switch (text) {
                case "@s" -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
                case "@p" -> source.getPlayers().stream()
                        .min(Comparator.comparingDouble(p -> distanceSquared(p.getPos(), at)))
                        .<List<class_1297>>map(List::of).orElse(List.of());
                case "@a" -> List.<class_1297>copyOf(source.getPlayers());
                case "@e" -> List.copyOf(source.getEntities());
                default -> source.getEntities().stream().filter(e -> e.getName().equals(text)).toList();
            };
        }

        private static double distanceSquared(class_243 a, class_243 b) {
            double dx = a.field_1352 - b.field_1352, dy = a.field_1351 - b.field_1351, dz = a.field_1350 - b.field_1350;
            return dx * dx + dy * dy + dz * dz;
        }
    }
}
