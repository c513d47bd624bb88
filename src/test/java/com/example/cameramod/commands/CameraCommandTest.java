/*
 * Types /camera lines as the local player and checks what each line prints first, the rendered
 * camera, the perspective and the fade fill on the HUD. It covers clearing, colour and timed
 * fades, presets, position, rotation and facing, eased moves with their sub-paths, the permission
 * level, and completions.
 */
package com.example.cameramod.commands;

import static com.example.cameramod.Play.PLAYER_VIEW;
import static com.example.cameramod.Play.camera;
import static com.example.cameramod.Play.hud;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.cameramod.Play;

import host.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The /camera command, typed by the local player. */
class CameraCommandTest {
    private final Game game = Play.game();

    /** Types a line, then runs client ticks; returns what the line printed first. */
    private String run(String line, int ticks) {
        // Taking element 0 assumes each typed line prints at least one line.
        String printed = game.type(line).get(0);
        game.tick(ticks);
        return printed;
    }

    private int alpha() {
        // The two hex digits after '#' in the fill colour are the alpha byte.
        return Integer.parseInt(hud(game).substring(hud(game).indexOf('#') + 1, hud(game).indexOf('#') + 3), 16);
    }

    @Test
    void clearPutsTheCameraBackAtThePlayerInFirstPerson() {
        run("/camera set @s third_person pos 10 70 10 rot 30 90", 1);
        assertEquals("third_person_back", game.perspective());
        assertEquals("Camera cleared for 1 player(s).", run("/camera clear @s", 1));
        assertEquals(PLAYER_VIEW, camera(game));
        assertEquals("first_person", game.perspective());
    }

    @Test
    void fadeColorHoldsTheColourForOneSecond() {
        // A colour-only fade holds for 20 ticks: it is still drawn after the first tick and 19
        // more, and it is gone after the 20th.
        assertEquals("Fade color sent to 1 player(s).", run("/camera fade @s color 0 0 1", 1));
        assertEquals("fill 0,0..320,240 #FF0000FF", hud(game));
        game.tick(19);
        assertEquals("fill 0,0..320,240 #FF0000FF", hud(game));
        game.tick(1);
        assertEquals("nothing", hud(game));
    }

    @Test
    void fadeTimeRisesHoldsAndFallsAndIsBlackWithoutAColour() {
        // At 20 ticks a second, 0.5 in, 1 hold and 0.5 out make 10 rising ticks, 20 held and 10
        // falling, 40 in all; the loop samples 39 frames, so samples 0–9 rise, 9–28 are 255 and
        // 29–38 fall.
        run("/camera fade @s time 0.5 1 0.5 color 1 0 0", 1);
        List<Integer> alphas = new ArrayList<>();
        for (int tick = 1; tick < 40; tick++) {
            assertTrue(hud(game).startsWith("fill 0,0..320,240 #") && hud(game).endsWith("FF0000"), hud(game));
            alphas.add(alpha());
            game.tick(1);
        }
        assertEquals("nothing", hud(game));
        for (int i = 1; i < 10; i++) assertTrue(alphas.get(i) > alphas.get(i - 1), alphas.toString());
        assertEquals(List.of(255), alphas.subList(9, 29).stream().distinct().toList());
        for (int i = 29; i < 39; i++) assertTrue(alphas.get(i) < alphas.get(i - 1), alphas.toString());

        // With no colour given the fill is black, and with no fade-in the alpha is already FF
        // after one tick.
        run("/camera fade @s time 0 1 0", 1);
        assertEquals("fill 0,0..320,240 #FF000000", hud(game));
        assertTrue(run("/camera fade @s time 1 1 1 color 2 0 0", 1).startsWith("error: Float must not be more than 1.0, found 2.0"));
        assertTrue(run("/camera fade @s time -1 1 1", 1).startsWith("error: Float must not be less than 0.0"));
    }

    @Test
    void setPresetSwitchesThePerspective() {
        String[][] cases = {{"third_person", "third_person_back"}, {"third_person_front", "third_person_front"},
                {"first_person", "first_person"}, {"minecraft:third_person", "third_person_back"}, {"minecraft:free", "first_person"}};
        for (String[] c : cases) {
            assertEquals("Camera preset '" + c[0] + "' applied to 1 player(s).", run("/camera set @s " + c[0], 1));
            assertEquals(c[1], game.perspective(), c[0]);
        }
    }

    @Test
    void setPosPlacesTheCameraWithOrWithoutRotation() {
        run("/camera set @s free pos 10 70 10 rot 30 90", 1);
        assertEquals("10.00 70.00 10.00 pitch 30.0 yaw 90.0", camera(game));
        // The tildes resolve against the player's feet at (0, 64, 0), giving (1, 66, -3), and with
        // no rot the player's 15 and 45 are kept.
        assertEquals("Camera pos set for 1 player(s).", run("/camera set @s free pos ~1 ~2 ~-3", 1));
        assertEquals("1.00 66.00 -3.00 pitch 15.0 yaw 45.0", camera(game));
        assertTrue(run("/camera set @s free pos 1 2", 1).startsWith("error: Incomplete (expected 3 coordinates)"));
    }

    @Test
    void setRotResolvesTildeAgainstTheTypingPlayerAndRefusesBadValues() {
        // The tildes add to the typing player's pitch 15 and yaw 45, giving 25 and 0.
        run("/camera set @s free rot ~10 ~-45", 1);
        assertEquals("0.00 65.62 0.00 pitch 25.0 yaw 0.0", camera(game));
        // A pitch of 15 + 80 = 95 is clamped to 90, while the yaw of 200 stays as typed.
        run("/camera set @s free rot ~80 200", 1);
        assertEquals("0.00 65.62 0.00 pitch 90.0 yaw 200.0", camera(game));
        assertTrue(run("/camera set @s free rot 30", 1).startsWith("error: Invalid rotation value"));
        assertTrue(run("/camera set @s free rot abc def", 1).startsWith("error: Expected float"));
        // Neither rejected line changed the camera, so the previous rotation is still shown.
        assertEquals("0.00 65.62 0.00 pitch 90.0 yaw 200.0", camera(game));
    }

    @Test
    void setFacingAimsTheCameraAtAPositionOrAnEntity() {
        assertEquals("Camera facing position set.", run("/camera set @s free facing position 0 70 10", 1));
        // From the eyes at y 65.62, the target is 4.38 up and 10 along +z, so the pitch is
        // -atan(0.438) ≈ -23.7 and the yaw is 90 - 90 = 0.
        assertEquals("0.00 65.62 0.00 pitch -23.7 yaw 0.0", camera(game));
        assertEquals("Camera facing entity set.", run("/camera set @s free facing entity Target", 1));
        assertEquals("0.00 65.62 0.00 pitch 3.5 yaw -90.0", camera(game));
        // @e matches more than one entity, which the single-entity argument refuses.
        assertTrue(run("/camera set @s free facing entity @e", 1).startsWith("error: Only one entity is allowed"));
        assertTrue(run("/camera set @s free facing entity Nobody", 1).startsWith("error: No entity was found"));
    }

    @Test
    void easeMovesPartWayAfterHalfItsTimeAndArrivesAtTheEnd() {
        assertEquals("Camera ease started for 1 player(s).", run("/camera set @s free ease 1 in_out_sine pos 20 70 20", 10));
        // With the frame's half tick, t = 10.5 / 20 = 0.525, and in_out_sine gives 1 - (1 -
        // cos(0.95 × π/2)) / 2 ≈ 0.539; so x = 20 × 0.539 ≈ 10.78 and y = 65.62 + 4.38 × 0.539 ≈
        // 67.98.
        assertEquals("10.78 67.98 10.78 pitch 15.0 yaw 45.0", camera(game));
        game.tick(10);
        assertEquals("20.00 70.00 20.00 pitch 15.0 yaw 45.0", camera(game));
    }

    @Test
    void easeSubPathsAndUnknownEasingNames() {
        // The unknown name eases linearly: 0.525 × 20 = 10.5, the pitch is 15 + 20 × 0.525 = 25.5
        // and the yaw is 45 + 90 × 0.525 = 92.25, shown as 92.3.
        run("/camera set @s free ease 1 nosuch pos 20 65.62 20 rot 35 135", 10);
        assertEquals("10.50 65.62 10.50 pitch 25.5 yaw 92.3", camera(game), "linear at 10.5 of 20 ticks");
        run("/camera clear @s", 1);
        run("/camera set @s free ease 1 linear rot 35 135", 10);
        assertEquals("0.00 65.62 0.00 pitch 25.5 yaw 92.3", camera(game));
        // After one tick the eased facing already shows the full angles toward the target.
        run("/camera set @s free ease 1 linear facing entity Target", 1);
        assertEquals("0.00 65.62 0.00 pitch 3.5 yaw -90.0", camera(game));
        run("/camera set @s free ease 1 linear facing position 0 70 10", 1);
        assertEquals("0.00 65.62 0.00 pitch -23.7 yaw 0.0", camera(game));
        run("/camera set @s free ease 0.5 out_bounce", 10);
        assertEquals(PLAYER_VIEW, camera(game));
    }

    @Test
    void cameraNeedsPermissionLevelTwo() {
        game.type("level 1");
        // At level 1 the command is not visible at all, so it fails as unknown and leaves the
        // camera unchanged.
        assertEquals("error: Unknown command at position 0: <--[HERE]", run("/camera set @s free pos 1 2 3", 1));
        assertEquals(PLAYER_VIEW, camera(game));
        assertEquals("completions: ", game.type("/camera \t").get(0));
    }

    @Test
    void completesPresetNamesAndEaseTypes() {
        assertEquals("completions: first_person third_person third_person_front free", game.type("/camera set @s \t").get(0));
        assertEquals("completions: third_person third_person_front", game.type("/camera set @s th\t").get(0));
        List<String> easeTypes = List.of(game.type("/camera set @s free ease 1 \t").get(0).split(" "));
        // The list holds the "completions:" word and the 32 easing ids, which makes 33.
        assertEquals(33, easeTypes.size());
        assertTrue(easeTypes.containsAll(List.of("linear", "spring", "in_quad", "out_bounce", "in_out_elastic")));
        // The prefix in_out_b matches both the bounce and the back curves.
        assertEquals("completions: in_out_bounce in_out_back", game.type("/camera set @s free ease 1 in_out_b\t").get(0));
    }
}
