// Stand-in for the game (Minecraft 1.21.1, not available here): the world renderer (type only; a mixin target with no injections).
package net.minecraft;

/** Renders the world. */
public class class_761 {
}
