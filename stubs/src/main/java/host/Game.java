// Stand-in for the game (Minecraft 1.21.1, not available here): a client world with the local player
// and one other entity, the server's command dispatcher, client ticks and one rendered frame a tick.
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_7157;
import net.minecraft.class_746;

/** The game, started once per JVM, driven by typed lines. */
public final class Game {
    public static final String PLAYER = "Player";
    public static final String OTHER_ENTITY = "Target";
    /** The partial tick every frame is rendered at. */
    public static final float PARTIAL_TICK = 0.5f;
    private static final Pattern HOST_LINE = Pattern.compile("(tick|level) (\\d+)");

    private static Game instance;

    private final boolean server;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final List<class_3222> players = new ArrayList<>();
    private final List<class_1297> entities = new ArrayList<>();
    private class_310 client;
    private class_4184 camera;
    private List<String> hud = List.of();
    private int permissionLevel = 2;

    /** Starts the game once: the loader's part first, then the world. A second call returns the same game. */
    public static synchronized Game start(boolean server) {
        if (instance == null) {
            Loader.launch(server);
            instance = new Game(server);
        } else if (instance.server != server) {
            throw new IllegalStateException("The game runs already, as " + (instance.server ? "a server" : "a client"));
        }
        return instance;
    }

    private Game(boolean server) {
        this.server = server;
        class_1297 other = new class_1297(OTHER_ENTITY, new class_243(10.0, 64.0, 0.0), 1.0, 0.0f, 0.0f);
        if (!server) {
            class_243 spawn = new class_243(0.0, 64.0, 0.0);
            client = new class_310();
            client.field_1724 = new class_746(PLAYER, spawn, 15.0f, 45.0f);
            client.field_1687 = new class_638(List.of(client.field_1724, other));
            players.add(new class_3222(PLAYER, spawn, 15.0f, 45.0f, (id, buf) -> ClientPlayNetworking.receive(client, id, buf)));
            camera = new class_4184();
            Loader.requireMixins(class_4184.class);
            frame();
        }
        entities.addAll(players);
        entities.add(other);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { },
                server ? class_2170.class_5364.DEDICATED : class_2170.class_5364.INTEGRATED);
    }

    /**
     * Takes one typed line: {@code /command} runs it as the local player (the console on a server),
     * a line ending with a Tab lists completions, {@code tick N} runs N client ticks and
     * {@code level N} sets the player's permission level. Returns what the game prints.
     */
    public List<String> type(String line) {
        List<String> out = new ArrayList<>();
        Matcher hostLine = HOST_LINE.matcher(line);
        if (line.endsWith("\t")) {
            String typed = line.substring(line.startsWith("/") ? 1 : 0, line.length() - 1);
            out.add("completions: " + String.join(" ", dispatcher.getCompletionSuggestions(typed, source(out))));
        } else if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source(out));
            } catch (CommandSyntaxException e) {
                out.add("error: " + e.getMessage());
            }
        } else if (hostLine.matches()) {
            int n = Integer.parseInt(hostLine.group(2));
            if (hostLine.group(1).equals("tick")) tick(n); else permissionLevel = n;
        } else if (!line.isBlank()) {
            out.add("type /<command>, a line ending with Tab, tick <n> or level <n>");
        }
        if (!server) {
            out.add(String.format("camera: %s pitch %.1f yaw %.1f", camera.getPos(), camera.getPitch(), camera.getYaw()));
            out.add("perspective: " + perspective());
            out.add("hud: " + (hud.isEmpty() ? "nothing" : String.join(" | ", hud)));
        }
        return out;
    }

    /** The local player's source on the client's server, or the console's on a dedicated server. */
    private class_2168 source(List<String> out) {
        if (server) {
            return new class_2168(class_243.field_1353, new class_241(0.0f, 0.0f), null, 4, players, entities, out::add);
        }
        class_3222 player = players.get(0);
        return new class_2168(player.getPos(), new class_241(player.method_36455(), player.method_36454()), player,
                permissionLevel, players, entities, out::add);
    }

    /** Runs client ticks: queued tasks, the end-of-tick event, then one frame. */
    public void tick(int count) {
        if (server) return;
        for (int i = 0; i < count; i++) {
            client.runTasks();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            frame();
        }
    }

    private void frame() {
        class_5498 perspective = client.field_1690.getPerspective();
        camera.method_19321(client.field_1687, client.field_1724, perspective != class_5498.field_26664,
                perspective == class_5498.field_26666, PARTIAL_TICK);
        class_332 context = new class_332(320, 240);
        HudRenderCallback.EVENT.invoker().onHudRender(context, ignoreFreeze -> PARTIAL_TICK);
        hud = context.getDraws();
    }

    public class_243 cameraPos() { return camera.getPos(); }

    public float cameraPitch() { return camera.getPitch(); }

    public float cameraYaw() { return camera.getYaw(); }

    public String perspective() { return client.field_1690.getPerspective().toString(); }

    /** What the HUD drew in the last frame. */
    public List<String> hud() { return hud; }

    /** The local player as the server knows it. */
    public class_3222 serverPlayer() { return players.get(0); }
}
