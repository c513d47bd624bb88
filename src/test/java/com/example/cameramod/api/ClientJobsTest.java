/*
 * Drives the client from outside the command: sync payloads sent straight from server code, camera
 * states pushed into the manager, the public API calls and the state-change and reset events, each
 * checked through the rendered camera, the perspective or the HUD draw calls. Each test starts
 * from a cleared camera at permission level 2.
 */
package com.example.cameramod.api;

import static com.example.cameramod.Play.PLAYER_VIEW;
import static com.example.cameramod.Play.camera;
import static com.example.cameramod.Play.hud;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.cameramod.Play;
import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.easing.EasingType;
import com.example.cameramod.camera.network.CameraSyncPacket;
import com.example.cameramod.camera.state.CameraMode;
import com.example.cameramod.camera.state.CameraState;

import host.Game;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

/** The client side: payloads from server code, the rendered camera, the HUD, the public API and events. */
class ClientJobsTest {
    private final Game game = Play.game();

    @Test
    void syncPayloadAppliesAtOnceWhenActiveAndClearsWhenNot() {
        // The fields are active, x, y, z, pitch, yaw, mode id and preset id; preset "third_person"
        // maps to the back view.
        ServerPlayNetworking.send(game.serverPlayer(), new CameraSyncPacket(true, 5, 80, 5, 10, 20, "detached_freecam", "third_person"));
        game.tick(1);
        assertEquals("5.00 80.00 5.00 pitch 10.0 yaw 20.0", camera(game));
        assertEquals("third_person_back", game.perspective());
        // An inactive sync with empty ids drops the override, so the view returns to the player's
        // eyes in first person.
        ServerPlayNetworking.send(game.serverPlayer(), new CameraSyncPacket(false, 0, 0, 0, 0, 0, "", ""));
        game.tick(1);
        assertEquals(PLAYER_VIEW, camera(game));
        assertEquals("first_person", game.perspective());
    }

    @Test
    void renderedCameraTakesTheOverrideEachFrameAndFollowsThePlayerWithoutOne() {
        assertEquals(PLAYER_VIEW, camera(game));
        // This state sets only pitch and yaw, so the position keeps coming from the player.
        CameraManager.getInstance().applyState(CameraState.builder().pitch(30).yaw(60).build());
        game.tick(3);
        assertEquals("0.00 65.62 0.00 pitch 30.0 yaw 60.0", camera(game));
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        try {
            // The replacement player stands at (5, 64, 5) with rotation 15 and 45, so the eye
            // height of 1.62 gives y 65.62, while the override's 30 and 60 win over the player's
            // own rotation.
            client.field_1724 = new class_746(Game.PLAYER, new class_243(5, 64, 5), 15, 45);
            game.tick(1);
            assertEquals("5.00 65.62 5.00 pitch 30.0 yaw 60.0", camera(game), "a rotation override keeps following the player's position");
        } finally {
            // Putting the original player back keeps the swap from leaking past this test even
            // when the assertion fails.
            client.field_1724 = player;
        }
    }

    @Test
    void fadeOverlayFillsTheScreenAtTheFramesAlpha() {
        game.type("/camera fade @s time 1 0 0 color 1 1 1");
        // A one-second fade-in lasts 20 ticks, so alpha is 1.5 / 20 = 0.075, and 0.075 × 255 =
        // 19.125 rounds to 19, hex 13.
        game.tick(1);
        // 1 tick and the frame's partial tick of 0.5, out of 20: alpha 0.075
        assertEquals("fill 0,0..320,240 #13FFFFFF", hud(game));
    }

    @Test
    void debugOverlayDrawsItsLinesOnlyWhileToggledOn() {
        // Toggling is a flip, so the second call in finally turns the overlay back off even if the
        // assertion fails.
        CameraAPI.toggleDebugOverlay();
        try {
            // A colour-only fade is in its hold phase at full alpha, which gives the overlay's
            // last line "HOLD alpha=1.00".
            game.type("/camera fade @s color 1 1 1");
            game.tick(1);
            // Only text draws are kept, each cut to the part from its first quote, so the fade
            // fill and the text positions do not affect the comparison.
            List<String> texts = game.hud().stream().filter(d -> d.startsWith("text")).map(d -> d.substring(d.indexOf('"'))).toList();
            assertEquals(List.of("\"§e[CameraMod Debug]\"", "\"Mode: locked_player\"", "\"Override: false\"",
                    "\"RenderPos: 0.00 / 65.62 / 0.00\"", "\"RenderRot: pitch=15.0  yaw=45.0\"", "\"Transition: none\"",
                    "\"Fade: HOLD  alpha=1.00\""), texts);
        } finally {
            CameraAPI.toggleDebugOverlay();
        }
        game.tick(1);
        assertTrue(game.hud().stream().noneMatch(d -> d.startsWith("text")), game.hud().toString());
    }

    @Test
    void apiMovesTheCameraFadesAndResets() {
        // The fourth argument is 0 here, and one tick is enough for the camera to reach the given
        // place and angles.
        CameraAPI.setFreeCamera(new class_243(3, 70, 3), 10, 20, 0, EasingType.LINEAR);
        assertTrue(CameraAPI.isOverridingCamera());
        assertEquals(CameraMode.DETACHED_FREECAM, CameraAPI.getActiveMode());
        game.tick(1);
        assertEquals("3.00 70.00 3.00 pitch 10.0 yaw 20.0", camera(game));
        // The target lies 10 below with no horizontal offset, so atan2(-10, 0) is -90 degrees and
        // the negated pitch is 90, straight down.
        CameraAPI.setFreeCameraFacingPosition(new class_243(3, 70, 3), new class_243(3, 60, 3), 0, EasingType.LINEAR);
        game.tick(1);
        assertEquals("3.00 70.00 3.00", CameraAPI.getRenderPosition().toString());
        assertEquals(90.0f, CameraAPI.getRenderPitch());
        CameraAPI.startFade(0, 1, 0, 1, 0, 0);
        game.tick(1);
        assertEquals("fill 0,0..320,240 #FFFF0000", hud(game));
        // The reset also ends the red fade, which the final HUD check shows as "nothing".
        CameraAPI.resetCamera();
        game.tick(1);
        assertFalse(CameraAPI.isOverridingCamera());
        assertEquals(CameraMode.LOCKED_PLAYER, CameraAPI.getActiveMode());
        assertEquals(PLAYER_VIEW, camera(game));
        assertEquals(45.0f, CameraAPI.getRenderYaw());
        assertEquals("nothing", hud(game));
    }

    @Test
    void stateAndResetEventsReachTheirListenersOnceWithOldAndNewStates() {
        List<CameraState[]> changed = new ArrayList<>();
        List<CameraState[]> reset = new ArrayList<>();
        CameraEventCallback.STATE_CHANGED.register((oldState, newState) -> changed.add(new CameraState[]{oldState, newState}));
        CameraEventCallback.CAMERA_RESET.register((oldState, newState) -> reset.add(new CameraState[]{oldState, newState}));
        // Both commands run before any tick, and each still produces its own change event.
        game.type("/camera set @s free pos 1 2 3");
        game.type("/camera set @s free pos 4 5 6");
        game.tick(1);
        game.type("/camera clear @s");
        game.tick(1);
        assertEquals(2, changed.size());
        assertEquals("1.00 2.00 3.00", changed.get(0)[1].getPosition().toString());
        // The same object is passed as the new state of the first event and as the old state of
        // the second.
        assertSame(changed.get(0)[1], changed.get(1)[0]);
        assertEquals("4.00 5.00 6.00", changed.get(1)[1].getPosition().toString());
        assertEquals(1, reset.size());
        // The reset event gets the last set state as its old state and a locked-player state with
        // no position as its new one.
        assertSame(changed.get(1)[1], reset.get(0)[0]);
        assertEquals(CameraMode.LOCKED_PLAYER, reset.get(0)[1].getMode());
        assertNull(reset.get(0)[1].getPosition());
    }
}
