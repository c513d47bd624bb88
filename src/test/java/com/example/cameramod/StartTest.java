/*
 * Checks start-up on both sides: the common start registers the rotation argument type, four
 * server-to-client payload types and the /camera command; the client start brings up the camera
 * manager, packet receivers and HUD hook; and a dedicated server started as its own process logs
 * its start without any client-side step.
 */
package com.example.cameramod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.network.CameraClearPacket;
import com.example.cameramod.camera.network.CameraPacket;
import com.example.cameramod.camera.network.CameraSyncPacket;
import com.example.cameramod.camera.network.FadePacket;
import com.example.cameramod.commands.RotArgument;

import host.Game;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a game set to permission level
     * 2 with its camera cleared and one tick run.
     */
    private final Game game = Play.game();

    @Test
    void commonStartRegistersRotationTypePayloadsAndCommand() {
        assertEquals(RotArgument.class, ArgumentTypeRegistry.get(class_2960.method_60655("camera-mod", "rotation")));
        for (var id : List.of(CameraPacket.ID, FadePacket.ID, CameraClearPacket.ID, CameraSyncPacket.ID)) {
            // No assertion wraps this lookup, so the test fails here only if the lookup throws for
            // one of the four ids.
            PayloadTypeRegistry.playS2C().codec(id);
        }
        // The tab typed after the space asks for completions of an empty word, so all three
        // subcommands are listed.
        assertEquals("completions: clear fade set", game.type("/camera \t").get(0));
    }

    @Test
    void clientStartInitialisesManagerReceiversTickAndHudHooks() {
        assertTrue(CameraManager.getInstance().isInitialized());
        // The last three arguments are red, green and blue, so all ones gives the white fill
        // checked below.
        ServerPlayNetworking.send(game.serverPlayer(), new FadePacket(0, 1, 0, 1, 1, 1));
        // The payload has not been handled yet because no tick has run since it was sent.
        assertEquals("nothing", Play.hud(game));
        game.tick(1);
        assertEquals("fill 0,0..320,240 #FFFFFFFF", Play.hud(game));
    }

    @Test
    void dedicatedServerStartsWithoutClient() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The server runs in a new JVM on this test's class path, with stderr merged into stdout
        // so one stream holds every printed line.
        Process server = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "host.Main", "server")
                .redirectErrorStream(true).start();
        try (OutputStream in = server.getOutputStream()) {
            // Closing stdin after the single line means the process reads end of input after the
            // command.
            in.write("/camera clear @a\n".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream out = server.getInputStream()) {
            // transferTo blocks until the process closes its output, so the wait that follows only
            // bounds how long the exit may take.
            out.transferTo(output);
        }
        assertTrue(server.waitFor(60, TimeUnit.SECONDS));
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[CameraMod] Server-side initialization complete."), printed);
        assertTrue(printed.contains("[CameraMod] Dedicated server initializer called."), printed);
        assertFalse(printed.contains("client-side"), printed);
        // @a matches no one on a server with no player, so the command reports an error and does
        // not change anything.
        assertTrue(printed.contains("error: No player was found"), printed);
    }
}
