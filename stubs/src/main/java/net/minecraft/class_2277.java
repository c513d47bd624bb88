// Stand-in for the game (Minecraft 1.21.1, not available here): the three-coordinate position argument.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** Parses three coordinates, each absolute or ~ relative to the command source's position. */
public final class class_2277 implements ArgumentType<class_2277.Coordinates> {
    private static final class_2277 INSTANCE = new class_2277();
    private static final SimpleCommandExceptionType INCOMPLETE =
            new SimpleCommandExceptionType(class_2561.method_43470("Incomplete (expected 3 coordinates)"));

    private class_2277() {}

    public static class_2277 method_9737() { return INSTANCE; }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        // Unlike the game's argument, this stub accepts no ^ local coordinates and does not move
        // integer x and z to the block centre by adding 0.5.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') throw INCOMPLETE.createWithContext(reader);
                reader.skip();
            }
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                relative[i] = true;
                values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
            } else {
                values[i] = reader.readDouble();
            }
        }
        return new Coordinates(values, relative);
    }

    /** The position, with relative coordinates resolved against the source's position. */
    public static class_243 method_9736(CommandContext<class_2168> ctx, String name) {
        Coordinates c = ctx.getArgument(name, Coordinates.class);
        class_243 origin = ctx.getSource().getPosition();
        return new class_243(c.axis(0, origin.field_1352), c.axis(1, origin.field_1351), c.axis(2, origin.field_1350));
    }

    /** Parsed coordinates, x y z. */
    public record Coordinates(double[] values, boolean[] relative) {
        double axis(int i, double origin) {
            return relative[i] ? origin + values[i] : values[i];
        }
    }
}
