// Stand-in for the game (Minecraft 1.21.1, not available here): a block view (type only).
package net.minecraft;

/** A view of blocks. */
public interface class_1922 {
}
