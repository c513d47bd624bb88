package com.example.cameramod.commands;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.minecraft.class_2168;
import net.minecraft.class_2319;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Brigadier argument type that parses a rotation as {@code <pitch_value> <yaw_value>}.
 *
 * <p>Supports relative syntax with the {@code ~} prefix:
 * <ul>
 *   <li>{@code 30 90} — absolute pitch/yaw</li>
 *   <li>{@code ~10 ~30} — relative to caller's current view</li>
 *   <li>{@code ~10 20} — mixed (pitch relative, yaw absolute)</li>
 * </ul>
 *
 * <p>Registered under the {@code camera-mod:rotation} ID.
 */
public final class RotArgument implements ArgumentType<RotArgument.Rotation> {

    /**
     * One shared exception type. createWithContext records the reader's input and cursor, so the
     * error points at the failing spot.
     */
    private static final SimpleCommandExceptionType INVALID =
            new SimpleCommandExceptionType(class_2561.method_43470("Invalid rotation value"));

    /**
     * The type holds no state, so one instance serves every rotation node.
     */
    private static final RotArgument INSTANCE = new RotArgument();

    private RotArgument() {}

    public static RotArgument rotation() {
        return INSTANCE;
    }

    /** Registers the argument type under {@code camera-mod:rotation}. */
    public static void register() {
        ArgumentTypeRegistry.registerArgumentType(
                class_2960.method_60655("camera-mod", "rotation"),
                RotArgument.class,
                class_2319.method_41999(RotArgument::rotation));
    }

    // -------------------------------------------------------------------------
    // Retrieving the parsed value inside a command's .executes()
    // -------------------------------------------------------------------------

    /**
     * Extracts the rotation from the context and resolves it to absolute pitch/yaw
     * using the command source's current rotation ({@code ~} values) or returns
     * the value as-is ({@code ~} prefix omitted = absolute).
     *
     * @param ctx  the command context
     * @param name the argument name
     * @return a two-element array: {@code [pitch, yaw]}
     */
    public static float[] getRotation(CommandContext<class_2168> ctx,
                                       String name) throws CommandSyntaxException {
        // Relative parts are resolved against the command source's rotation when the command
        // executes, not when it is parsed.
        Rotation rot = ctx.getArgument(name, Rotation.class);
        class_2168 src = ctx.getSource();

        float basePitch = src.method_9210().field_1343;  // pitch
        float baseYaw   = src.method_9210().field_1342;  // yaw

        float pitch = rot.pitchRelative ? basePitch + rot.pitch : rot.pitch;
        float yaw   = rot.yawRelative   ? baseYaw   + rot.yaw   : rot.yaw;

        // Clamp pitch to valid range
        pitch = Math.max(-90.0F, Math.min(90.0F, pitch));

        // Pitch is clamped after the relative offset is added: base 80 with ~20 gives 100, which
        // becomes 90. Yaw is not wrapped, so base 170 with ~30 stays 200.
        return new float[]{pitch, yaw};
    }

    // -------------------------------------------------------------------------
    // ArgumentType implementation
    // -------------------------------------------------------------------------

    @Override
    public Rotation parse(StringReader reader) throws CommandSyntaxException {
        boolean pitchRelative = false;
        float pitch;

        if (reader.canRead() && reader.peek() == '~') {
            reader.skip();
            pitchRelative = true;
            // The check mirrors the characters readFloat accepts, so a bare ~ followed by a space
            // or the end means an offset of 0. For example, "~ 45" keeps the current pitch and
            // sets yaw to 45. A ~ followed by '+' reads 0 and then fails the separator check.
            pitch = reader.canRead() && (reader.peek() == '-' || reader.peek() == '.' || Character.isDigit(reader.peek()))
                    ? reader.readFloat() : 0.0F;
        } else {
            pitch = reader.readFloat();
        }

        // Exactly one space must separate the two values. A lone pitch or "30,90" fails here with
        // INVALID.
        if (!reader.canRead() || reader.peek() != ' ') {
            throw INVALID.createWithContext(reader);
        }
        reader.skip();

        boolean yawRelative = false;
        float yaw;

        if (reader.canRead() && reader.peek() == '~') {
            reader.skip();
            yawRelative = true;
            yaw = reader.canRead() && (reader.peek() == '-' || reader.peek() == '.' || Character.isDigit(reader.peek()))
                    ? reader.readFloat() : 0.0F;
        } else {
            yaw = reader.readFloat();
        }

        return new Rotation(pitch, pitchRelative, yaw, yawRelative);
    }

    // -------------------------------------------------------------------------

    public record Rotation(float pitch, boolean pitchRelative,
                            float yaw, boolean yawRelative) {}
}
