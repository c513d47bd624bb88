// Stand-in for the game (Minecraft 1.21.1, not available here): the game options, reduced to the perspective.
package net.minecraft;

/** Game options. */
public class class_315 {
    private class_5498 perspective = class_5498.field_26664;

    public void method_31043(class_5498 perspective) { this.perspective = perspective; }

    public class_5498 getPerspective() { return perspective; }
}
