// Stand-in for the game (Minecraft 1.21.1, not available here): the client world, reduced to its entities.
package net.minecraft;

import java.util.List;

/** The client's world. */
public class class_638 implements class_1922 {
    private final List<class_1297> entities;

    public class_638(List<class_1297> entities) {
        this.entities = entities;
    }

    public Iterable<class_1297> method_18112() { return entities; }
}
