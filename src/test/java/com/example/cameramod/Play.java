package com.example.cameramod;

import host.Game;

/** Starts the game once for all tests, as the README's start does, and puts the camera back before each test. */
public final class Play {
    /** The camera at the local player's eyes with the player's own rotation. */
    public static final String PLAYER_VIEW = "0.00 65.62 0.00 pitch 15.0 yaw 45.0";

    private Play() {}

    /** The started client, camera cleared, at permission level 2. */
    public static Game game() {
        Game game = Game.start(false);
        game.type("level 2");
        game.type("/camera clear @s");
        game.tick(1);
        return game;
    }

    /** The rendered camera as "x y z pitch P yaw Y". */
    public static String camera(Game game) {
        return String.format("%s pitch %.1f yaw %.1f", game.cameraPos(), game.cameraPitch(), game.cameraYaw());
    }

    /** The first thing the HUD drew in the last frame, or "nothing". */
    public static String hud(Game game) {
        return game.hud().isEmpty() ? "nothing" : game.hud().get(0);
    }
}
