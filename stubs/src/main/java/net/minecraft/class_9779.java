// Stand-in for the game (Minecraft 1.21.1, not available here): the render tick counter.
package net.minecraft;

/** Gives the partial tick of the frame being rendered. */
@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
