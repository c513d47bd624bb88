// Stand-in for the game (Minecraft 1.21.1, not available here): the command registry access (type only).
package net.minecraft;

/** Registry access handed to command registration. */
public interface class_7157 {
}
