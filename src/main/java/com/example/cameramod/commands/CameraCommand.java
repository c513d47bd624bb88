/*
 * Builds and registers a Brigadier command tree rooted at "camera" with three branches: clear,
 * fade and set. Each branch parses player targets and extra arguments, sends one network packet
 * per target through ServerPlayNetworking and reports the target count back to the command source.
 * The clear and fade paths build CameraClearPacket and FadePacket directly. Every set path,
 * including the ease subtree, passes its resolved preset, position, pitch, yaw, ease settings and
 * facing target to buildPacket, which turns them into a CameraPacket. Executors read earlier
 * arguments such as "targets" and "preset" by name from the context, so each subtree works only
 * under the parents it is attached to. The class holds no fields, so nothing is shared between
 * runs.
 */
package com.example.cameramod.commands;

import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.network.CameraClearPacket;
import com.example.cameramod.camera.network.CameraPacket;
import com.example.cameramod.camera.network.FadePacket;
import com.example.cameramod.camera.state.CameraPreset;
import com.example.cameramod.camera.state.CameraTarget;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2277;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Registers the {@code /camera} command tree.
 *
 * <pre>
 * /camera clear &lt;targets&gt;
 * /camera fade &lt;targets&gt; color &lt;r&gt; &lt;g&gt; &lt;b&gt;
 * /camera fade &lt;targets&gt; time &lt;fadeIn&gt; &lt;hold&gt; &lt;fadeOut&gt; [color &lt;r&gt; &lt;g&gt; &lt;b&gt;]
 * /camera set &lt;targets&gt; &lt;preset&gt;
 * /camera set &lt;targets&gt; &lt;preset&gt; pos &lt;pos&gt; [rot &lt;rot&gt;]
 * /camera set &lt;targets&gt; &lt;preset&gt; rot &lt;rot&gt;
 * /camera set &lt;targets&gt; &lt;preset&gt; facing entity &lt;facingTarget&gt;
 * /camera set &lt;targets&gt; &lt;preset&gt; facing position &lt;pos&gt;
 * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; [pos &lt;easePos&gt; [rot &lt;easeRot&gt;] | rot &lt;easeRot&gt; | facing entity &lt;target&gt; | facing position &lt;pos&gt;]
 * </pre>
 */
public final class CameraCommand {

    /**
     * The private constructor means the class cannot be instantiated from outside; it only offers
     * static methods.
     */
    private CameraCommand() {}

    /**
     * Registers the whole tree in one call to dispatcher.register, attaching the clear, fade and
     * set branches as children of the root literal.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,
                                 class_7157 registryAccess) {

        // The requires predicate sits on the root, so method_9259(2) must return true for a source
        // before any branch below can be reached; the branches add no checks of their own.
        dispatcher.register(class_2170.method_9247("camera")
                .requires(src -> src.method_9259(2))

                .then(buildClearBranch())
                .then(buildFadeBranch())
                .then(buildSetBranch()));
    }

    // ---------------------------------------------------------------- helpers

    /** Extract rotation args via our custom {@link RotArgument}. */
    private static float[] getRot(CommandContext<class_2168> ctx, String name)
            throws CommandSyntaxException {
        // Delegates to RotArgument.getRotation, which resolves "~" offsets against the command
        // source's rotation and clamps pitch to [-90, 90], returning {pitch, yaw}. Example: with a
        // source pitch of 20, the input "~80 ~10" gives pitch 100, clamped to 90, and yaw equal to
        // the source yaw plus 10. The name must match an argument declared on the executed path.
        return RotArgument.getRotation(ctx, name);
    }

    // ---------------------------------------------------------------- clear

    private static LiteralArgumentBuilder<class_2168> buildClearBranch() {
        // The targets argument is declared with class_2186.method_9308(), and the executor reads
        // it back with method_9312 as a collection of class_3222 players.
        return class_2170.method_9247("clear")
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .executes(ctx -> executeClear(ctx,
                                class_2186.method_9312(ctx, "targets"))));
    }

    /**
     * Sends a CameraClearPacket, built with no arguments, to each target and returns the number of
     * targets as the command result; an empty collection sends nothing and returns 0.
     */
    private static int executeClear(CommandContext<class_2168> ctx,
                                     Collection<class_3222> targets) {
        for (class_3222 player : targets) {
            ServerPlayNetworking.send(player, new CameraClearPacket());
        }
        // method_9226 receives a lambda that produces the feedback text, plus the flag true; the
        // count in the message is the same value returned on the next line.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Camera cleared for " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    // ---------------------------------------------------------------- fade

    private static LiteralArgumentBuilder<class_2168> buildFadeBranch() {
        // /camera fade <targets> color <r> <g> <b>
        LiteralArgumentBuilder<class_2168> colorBranch = class_2170.method_9247("color")
                .then(class_2170.method_9244("red", FloatArgumentType.floatArg(0f, 1f))
                        .then(class_2170.method_9244("green", FloatArgumentType.floatArg(0f, 1f))
                                .then(class_2170.method_9244("blue", FloatArgumentType.floatArg(0f, 1f))
                                        .executes(ctx -> executeFadeColor(ctx,
                                                class_2186.method_9312(ctx, "targets"),
                                                FloatArgumentType.getFloat(ctx, "red"),
                                                FloatArgumentType.getFloat(ctx, "green"),
                                                FloatArgumentType.getFloat(ctx, "blue"))))));

        // /camera fade <targets> time <fadeIn> <hold> <fadeOut> [color <r> <g> <b>]
        LiteralArgumentBuilder<class_2168> timeBranch = class_2170.method_9247("time")
                .then(class_2170.method_9244("fadeIn", FloatArgumentType.floatArg(0f))
                        .then(class_2170.method_9244("hold", FloatArgumentType.floatArg(0f))
                                .then(class_2170.method_9244("fadeOut", FloatArgumentType.floatArg(0f))
                                        .executes(ctx -> executeFadeTime(ctx,
                                                class_2186.method_9312(ctx, "targets"),
                                                FloatArgumentType.getFloat(ctx, "fadeIn"),
                                                FloatArgumentType.getFloat(ctx, "hold"),
                                                FloatArgumentType.getFloat(ctx, "fadeOut"),
                                                0f, 0f, 0f))
                                        .then(class_2170.method_9247("color")
                                                .then(class_2170.method_9244("red", FloatArgumentType.floatArg(0f, 1f))
                                                        .then(class_2170.method_9244("green", FloatArgumentType.floatArg(0f, 1f))
                                                                .then(class_2170.method_9244("blue", FloatArgumentType.floatArg(0f, 1f))
                                                                        .executes(ctx -> executeFadeTime(ctx,
                                                                                class_2186.method_9312(ctx, "targets"),
                                                                                FloatArgumentType.getFloat(ctx, "fadeIn"),
                                                                                FloatArgumentType.getFloat(ctx, "hold"),
                                                                                FloatArgumentType.getFloat(ctx, "fadeOut"),
                                                                                FloatArgumentType.getFloat(ctx, "red"),
                                                                                FloatArgumentType.getFloat(ctx, "green"),
                                                                                FloatArgumentType.getFloat(ctx, "blue"))))))))));

        // colorBranch and timeBranch are attached under targets only after they are fully built.
        // Brigadier's then(builder) builds the child node at the moment it is called, so changes
        // made to a builder afterwards would not reach the tree.
        return class_2170.method_9247("fade")
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(colorBranch)
                        .then(timeBranch));
    }

    /**
     * Sends a fade with fixed timings. The first three FadePacket arguments follow
     * executeFadeTime's order (fadeIn, hold, fadeOut), so this path always uses fade-in 0, hold 1
     * and fade-out 0. Example: "color 1 0 0" sends FadePacket(0, 1, 0, 1, 0, 0).
     */
    private static int executeFadeColor(CommandContext<class_2168> ctx,
                                         Collection<class_3222> targets,
                                         float r, float g, float b) {
        // The packet is built once and the same instance is sent to every target, since none of
        // its fields depend on the player.
        FadePacket pkt = new FadePacket(0, 1, 0, r, g, b);
        for (class_3222 player : targets) {
            ServerPlayNetworking.send(player, pkt);
        }
        // The feedback wording differs from the timed fade so the two paths can be told apart in
        // chat.
        ctx.getSource().method_9226(() -> class_2561.method_43470("Fade color sent to " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    /**
     * Sends a timed fade. r, g and b come from the optional color suffix, or are 0, 0, 0 when the
     * time path ends without it. Negative times and color components outside [0, 1] have already
     * been rejected during parsing by the floatArg bounds. Example: "time 1 2 0.5" sends
     * FadePacket(1, 2, 0.5, 0, 0, 0).
     */
    private static int executeFadeTime(CommandContext<class_2168> ctx,
                                        Collection<class_3222> targets,
                                        float fadeIn, float hold, float fadeOut,
                                        float r, float g, float b) {
        FadePacket pkt = new FadePacket(fadeIn, hold, fadeOut, r, g, b);
        for (class_3222 player : targets) {
            ServerPlayNetworking.send(player, pkt);
        }
        ctx.getSource().method_9226(() -> class_2561.method_43470("Fade sent to " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    // ---------------------------------------------------------------- set

    private static LiteralArgumentBuilder<class_2168> buildSetBranch() {
        // Build preset suggestions
        RequiredArgumentBuilder<class_2168, String> presetArg =
                class_2170.method_9244("preset", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Suggestions list every CameraPreset short name, but
                            // StringArgumentType.word() still accepts any word; the name is
                            // resolved only later, by CameraPreset.fromShortName inside each
                            // executor.
                            for (CameraPreset p : CameraPreset.values()) {
                                builder.suggest(p.getShortName());
                            }
                            // buildFuture returns an already-completed future, so suggestions are
                            // produced synchronously from the enum values.
                            return builder.buildFuture();
                        });

        // /camera set <targets> <preset> pos <pos> [rot <rot>]
        LiteralArgumentBuilder<class_2168> posBranch = class_2170.method_9247("pos")
                .then(class_2170.method_9244("pos", class_2277.method_9737())
                        .executes(ctx -> executeSetPos(ctx,
                                class_2186.method_9312(ctx, "targets"),
                                StringArgumentType.getString(ctx, "preset"),
                                class_2277.method_9736(ctx, "pos"))

                        )
                        .then(class_2170.method_9247("rot")
                                .then(class_2170.method_9244("rot", RotArgument.rotation())
                                        .executes(ctx -> executeSetPosRot(ctx,
                                                class_2186.method_9312(ctx, "targets"),
                                                StringArgumentType.getString(ctx, "preset"),
                                                class_2277.method_9736(ctx, "pos"),
                                                getRot(ctx, "rot"))))));

        // /camera set <targets> <preset> rot <rot>
        LiteralArgumentBuilder<class_2168> rotBranch = class_2170.method_9247("rot")
                .then(class_2170.method_9244("rot", RotArgument.rotation())
                        .executes(ctx -> executeSetRot(ctx,
                                class_2186.method_9312(ctx, "targets"),
                                StringArgumentType.getString(ctx, "preset"),
                                getRot(ctx, "rot"))));

        // /camera set <targets> <preset> facing entity <facingTarget>
        // /camera set <targets> <preset> facing position <pos>
        LiteralArgumentBuilder<class_2168> facingBranch = class_2170.method_9247("facing")
                .then(class_2170.method_9247("entity")
                        .then(class_2170.method_9244("facingTarget", class_2186.method_9309())
                                .executes(ctx -> executeSetFacingEntity(ctx,
                                        class_2186.method_9312(ctx, "targets"),
                                        StringArgumentType.getString(ctx, "preset"),
                                        class_2186.method_9313(ctx, "facingTarget").method_5667()))))
                .then(class_2170.method_9247("position")
                        .then(class_2170.method_9244("facingPos", class_2277.method_9737())
                                .executes(ctx -> executeSetFacingPos(ctx,
                                        class_2186.method_9312(ctx, "targets"),
                                        StringArgumentType.getString(ctx, "preset"),
                                        class_2277.method_9736(ctx, "facingPos")))));

        // /camera set <targets> <preset> (terminal — apply default transform)
        presetArg
                .executes(ctx -> executeSetDefault(ctx,
                        class_2186.method_9312(ctx, "targets"),
                        StringArgumentType.getString(ctx, "preset")))
                .then(posBranch)
                .then(rotBranch)
                .then(facingBranch)
                // /camera set <targets> <preset> ease <easeTime> <easeType> [sub-paths]
                .then(buildEaseBranch());

        // presetArg is attached last, after its own executor and its pos, rot, facing and ease
        // children have been added. then() builds the node immediately, so anything added to
        // presetArg afterwards would be lost.
        return class_2170.method_9247("set")
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(presetArg));
    }

    /**
     * Builds the {@code ease} sub-tree for {@code /camera set … } commands.
     *
     * <pre>
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt;
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; pos &lt;easePos&gt;
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; pos &lt;easePos&gt; rot &lt;easeRot&gt;
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; rot &lt;easeRot&gt;
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; facing entity &lt;facingTarget&gt;
     * /camera set &lt;targets&gt; &lt;preset&gt; ease &lt;easeTime&gt; &lt;easeType&gt; facing position &lt;pos&gt;
     * </pre>
     */
    private static LiteralArgumentBuilder<class_2168> buildEaseBranch() {
        // ---- Ease sub-branches (all terminate with .executes) ----

        // ease … pos <easePos> [rot <rot>]
        LiteralArgumentBuilder<class_2168> easePosBranch = class_2170.method_9247("pos")
                .then(class_2170.method_9244("easePos", class_2277.method_9737())
                        .executes(ctx -> executeSetEase(ctx,
                                class_2186.method_9312(ctx, "targets"),
                                StringArgumentType.getString(ctx, "preset"),
                                FloatArgumentType.getFloat(ctx, "easeTime"),
                                StringArgumentType.getString(ctx, "easeType"),
                                class_2277.method_9736(ctx, "easePos"),
                                null, null))
                        .then(class_2170.method_9247("rot")
                                .then(class_2170.method_9244("easePosRot", RotArgument.rotation())
                                        .executes(ctx -> executeSetEase(ctx,
                                                class_2186.method_9312(ctx, "targets"),
                                                StringArgumentType.getString(ctx, "preset"),
                                                FloatArgumentType.getFloat(ctx, "easeTime"),
                                                StringArgumentType.getString(ctx, "easeType"),
                                                class_2277.method_9736(ctx, "easePos"),
                                                getRot(ctx, "easePosRot"),
                                                null)))));

        // ease … rot <easeRot>
        LiteralArgumentBuilder<class_2168> easeRotBranch = class_2170.method_9247("rot")
                .then(class_2170.method_9244("easeRot", RotArgument.rotation())
                        .executes(ctx -> executeSetEase(ctx,
                                class_2186.method_9312(ctx, "targets"),
                                StringArgumentType.getString(ctx, "preset"),
                                FloatArgumentType.getFloat(ctx, "easeTime"),
                                StringArgumentType.getString(ctx, "easeType"),
                                null,
                                getRot(ctx, "easeRot"),
                                null)));

        // ease … facing entity <facingTarget>  /  facing position <easeFacingPos>
        LiteralArgumentBuilder<class_2168> easeFacingBranch = class_2170.method_9247("facing")
                .then(class_2170.method_9247("entity")
                        .then(class_2170.method_9244("easeFacingTarget", class_2186.method_9309())
                                .executes(ctx -> executeSetEase(ctx,
                                        class_2186.method_9312(ctx, "targets"),
                                        StringArgumentType.getString(ctx, "preset"),
                                        FloatArgumentType.getFloat(ctx, "easeTime"),
                                        StringArgumentType.getString(ctx, "easeType"),
                                        null, null,
                                        CameraTarget.ofEntity(class_2186.method_9313(ctx, "easeFacingTarget").method_5667())))))
                .then(class_2170.method_9247("position")
                        .then(class_2170.method_9244("easeFacingPos", class_2277.method_9737())
                                .executes(ctx -> executeSetEase(ctx,
                                        class_2186.method_9312(ctx, "targets"),
                                        StringArgumentType.getString(ctx, "preset"),
                                        FloatArgumentType.getFloat(ctx, "easeTime"),
                                        StringArgumentType.getString(ctx, "easeType"),
                                        null, null,
                                        CameraTarget.ofPosition(class_2277.method_9736(ctx, "easeFacingPos"))))));

        // /ease … — easeType has the executor (terminates with all-null args),
        // then easePos / easeRot / easeFacing sub-branches overlay.
        // The returned subtree reads "targets", "preset", "easeTime" and "easeType" by name from
        // its ancestors, so it only works attached under the preset argument of set.
        return class_2170.method_9247("ease")
                .then(class_2170.method_9244("easeTime", FloatArgumentType.floatArg(0f))
                        .then(class_2170.method_9244("easeType", StringArgumentType.word())
                                .suggests((ctx, builder) -> {
                                    // Suggestions cover every EasingType through method_15434().
                                    // As with presets, any single word parses here, and
                                    // EasingType.fromString resolves it only when the command
                                    // runs.
                                    for (EasingType e : EasingType.values()) {
                                        builder.suggest(e.method_15434());
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(ctx -> executeSetEase(ctx,
                                        class_2186.method_9312(ctx, "targets"),
                                        StringArgumentType.getString(ctx, "preset"),
                                        FloatArgumentType.getFloat(ctx, "easeTime"),
                                        StringArgumentType.getString(ctx, "easeType"),
                                        null, null, null))
                                .then(easePosBranch)
                                .then(easeRotBranch)
                                .then(easeFacingBranch)));
    }

    // ---- set executors -----------------------------------------------------

    private static int executeSetDefault(CommandContext<class_2168> ctx,
                                          Collection<class_3222> targets,
                                          String presetName)
            throws CommandSyntaxException {
        // The preset is resolved once, before the loop, and the same preset is used for all
        // targets.
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        for (class_3222 player : targets) {
            // The position is rebuilt from each player's own method_23317, method_23320 and
            // method_23321 values, so each target's packet carries that player's values rather
            // than the source's.
            class_243 pos = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
            // Pitch and yaw come from the player's method_36455 and method_36454. The ease
            // duration is 0 with LINEAR easing, and the null facing is turned into
            // CameraTarget.none() by buildPacket.
            ServerPlayNetworking.send(player, buildPacket(preset, pos, player.method_36455(),
                    player.method_36454(), 0, EasingType.LINEAR, null));
        }
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera preset '" + presetName + "' applied to " + targets.size() + " player(s)."), true);
        // Every executor in this class returns the target count as its command result.
        return targets.size();
    }

    /**
     * One parsed pos is used for every target, while pitch and yaw still come from each player
     * individually.
     */
    private static int executeSetPos(CommandContext<class_2168> ctx,
                                      Collection<class_3222> targets,
                                      String presetName, class_243 pos) {
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        for (class_3222 player : targets) {
            // The same pos object goes into every packet; buildPacket only reads its components.
            ServerPlayNetworking.send(player, buildPacket(preset, pos,
                    player.method_36455(), player.method_36454(), 0, EasingType.LINEAR, null));
        }
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera pos set for " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    /**
     * Both position and rotation are the same for all targets. rot[0] is pitch and rot[1] is yaw,
     * already resolved and clamped by RotArgument.getRotation against the command source, not
     * against each target.
     */
    private static int executeSetPosRot(CommandContext<class_2168> ctx,
                                         Collection<class_3222> targets,
                                         String presetName, class_243 pos, float[] rot) {
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        for (class_3222 player : targets) {
            ServerPlayNetworking.send(player, buildPacket(preset, pos,
                    rot[0], rot[1], 0, EasingType.LINEAR, null));
        }
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera pos+rot set for " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    /**
     * Keeps each player's own position but applies one rotation, resolved against the source, to
     * all of them.
     */
    private static int executeSetRot(CommandContext<class_2168> ctx,
                                      Collection<class_3222> targets,
                                      String presetName, float[] rot) {
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        for (class_3222 player : targets) {
            class_243 pos = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
            ServerPlayNetworking.send(player, buildPacket(preset, pos,
                    rot[0], rot[1], 0, EasingType.LINEAR, null));
        }
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera rotation set for " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    /**
     * Sends pitch 0 and yaw 0 together with an entity facing target. The target is built from the
     * UUID that the command lambda took through method_5667 of the facingTarget argument.
     */
    private static int executeSetFacingEntity(CommandContext<class_2168> ctx,
                                               Collection<class_3222> targets,
                                               String presetName, UUID entityId) {
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        // The facing target is built once, outside the loop, so every target receives the same
        // one.
        CameraTarget facing = CameraTarget.ofEntity(entityId);
        for (class_3222 player : targets) {
            class_243 pos = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
            ServerPlayNetworking.send(player, buildPacket(preset, pos, 0, 0, 0, EasingType.LINEAR, facing));
        }
        // Unlike the other set executors, this message carries no player count, although the count
        // is still returned.
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera facing entity set."), true);
        return targets.size();
    }

    /**
     * Works like executeSetFacingEntity, except that the facing target is the facingPos position
     * wrapped by CameraTarget.ofPosition; pitch and yaw are again sent as 0.
     */
    private static int executeSetFacingPos(CommandContext<class_2168> ctx,
                                            Collection<class_3222> targets,
                                            String presetName, class_243 facingPos) {
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        CameraTarget facing = CameraTarget.ofPosition(facingPos);
        for (class_3222 player : targets) {
            class_243 pos = new class_243(player.method_23317(), player.method_23320(), player.method_23321());
            ServerPlayNetworking.send(player, buildPacket(preset, pos, 0, 0, 0, EasingType.LINEAR, facing));
        }
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera facing position set."), true);
        return targets.size();
    }

    // ---- ease executor (handles all ease sub-parameters) ------------------

    /**
     * Sends a packet that starts an ease to every target.
     * <p>
     * Null position/rotation values fall back to the player's current
     * position/rotation; a null facing means no facing target.
     */
    private static int executeSetEase(CommandContext<class_2168> ctx,
                                       Collection<class_3222> targets,
                                       String presetName,
                                       float easeTime,
                                       String easeTypeId,
                                       class_243 easePos,
                                       float[] easeRot,
                                       CameraTarget easeFacing)
            throws CommandSyntaxException {
        // Preset and easing are resolved once from their raw words, before the loop. The ease
        // paths differ only in which of easePos, easeRot and easeFacing they pass as non-null.
        CameraPreset preset = CameraPreset.fromShortName(presetName);
        EasingType easing = EasingType.fromString(easeTypeId);
        for (class_3222 player : targets) {
            // Null arguments are replaced per player, so explicit values are shared while missing
            // ones come from each target. Example: "ease 2 <type> rot 10 45" gives each target its
            // own position, pitch 10, yaw 45 and CameraTarget.none().
            class_243 rPos = easePos != null ? easePos : new class_243(player.method_23317(), player.method_23320(), player.method_23321());
            // Pitch and yaw are filled together: a non-null easeRot always supplies both values,
            // and otherwise both come from the player.
            float rPitch = easeRot != null ? easeRot[0] : player.method_36455();
            float rYaw   = easeRot != null ? easeRot[1] : player.method_36454();
            // Facing is normalized here as well as in buildPacket, so the value passed on is never
            // null.
            CameraTarget rFacing = easeFacing != null ? easeFacing : CameraTarget.none();
            // easeTime is a float widened to buildPacket's double easeDuration, and it is at least
            // 0 because of the floatArg(0f) bound on the easeTime argument.
            ServerPlayNetworking.send(player,
                    buildPacket(preset, rPos, rPitch, rYaw, easeTime, easing, rFacing));
        }
        // The message is the same for all four ease paths; only the count varies.
        ctx.getSource().method_9226(() ->
                class_2561.method_43470("Camera ease started for " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    // -----------------------------------------------------------------------------
    // CameraPacket builder
    // -----------------------------------------------------------------------------

    /**
     * Builds a {@link CameraPacket} with all required fields populated.
     *
     * @param preset       the camera preset to activate
     * @param pos          position to send to the client
     * @param pitch        pitch to send to the client
     * @param yaw          yaw to send to the client
     * @param easeDuration duration of the ease-in transition
     * @param easingType   easing function for the ease-in transition
     * @param facing       locked facing target (null = none)
     */
    private static CameraPacket buildPacket(CameraPreset preset, class_243 pos,
                                            float pitch, float yaw,
                                            double easeDuration, EasingType easingType,
                                            CameraTarget facing) {
        // A null facing is normalized to CameraTarget.none() so the getters below can be called
        // without null checks on facing itself.
        if (facing == null) {
            facing = CameraTarget.none();
        }
        // facingPosition is null-checked below and becomes three zero components when null, while
        // facingEntityId is passed into the packet unchanged, null included.
        class_243 facingPosition = facing.getPosition();
        UUID facingEntityId = facing.getEntityId();

        // The boolean after the mode tells the receiver whether a position was given; a null pos
        // sends false with zero components, so those zeros do not describe a real position. The
        // mode comes from preset.toMode(). The components of each class_243 are read in the order
        // field_1352, field_1351, field_1350.
        return new CameraPacket(
                preset,
                preset.toMode(),
                pos != null,  // whether a position is set
                pos != null ? pos.field_1352 : 0,
                pos != null ? pos.field_1351 : 0,
                pos != null ? pos.field_1350 : 0,
                pitch,
                yaw,
                easeDuration,
                easingType,
                facing.getType(),
                facingPosition != null ? facingPosition.field_1352 : 0,
                facingPosition != null ? facingPosition.field_1351 : 0,
                facingPosition != null ? facingPosition.field_1350 : 0,
                facingEntityId
        );
    }
}
