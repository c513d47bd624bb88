// Stand-in for Brigadier (not available here): own minimal implementation, only what camera-mod and its host use.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A float argument with inclusive bounds. */
public class FloatArgumentType implements ArgumentType<Float> {
    /**
     * Brigadier also exposes these bounds through getMinimum and getMaximum; this stub keeps them
     * private with no getters.
     */
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min) {
        return floatArg(min, Float.MAX_VALUE);
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    @Override
    public Float parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float result = reader.readFloat();
        if (result < minimum) {
            reader.setCursor(start);
            throw tooFar("less", minimum, result, reader);
        }
        if (result > maximum) {
            reader.setCursor(start);
            throw tooFar("more", maximum, result, reader);
        }
        return result;
    }

    private static CommandSyntaxException tooFar(String word, float bound, float found, StringReader reader) {
        String text = "Float must not be " + word + " than " + bound + ", found " + found;
        return new CommandSyntaxException(new LiteralMessage(text), reader.getString(), reader.getCursor());
    }
}
