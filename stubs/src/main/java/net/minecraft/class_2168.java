// Stand-in for the game (Minecraft 1.21.1, not available here): the server command source.
package net.minecraft;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Who runs a command: where, facing where, as which entity, at which permission level, and where its feedback goes. */
public class class_2168 {
    private final class_243 position;
    private final class_241 rotation;
    private final class_1297 entity;
    private final int level;
    private final Collection<class_3222> players;
    private final Collection<class_1297> entities;
    private final Consumer<String> output;

    /**
     * @param entity   the entity running the command, or null for the console
     * @param players  the server's players
     * @param entities every entity on the server, players included
     */
    public class_2168(class_243 position, class_241 rotation, class_1297 entity, int level,
                      Collection<class_3222> players, Collection<class_1297> entities, Consumer<String> output) {
        this.position = position;
        this.rotation = rotation;
        this.entity = entity;
        this.level = level;
        this.players = players;
        this.entities = entities;
        this.output = output;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        output.accept(feedback.get().getString());
    }

    /** Pitch (x) and yaw (y). */
    public class_241 method_9210() { return rotation; }

    public class_243 getPosition() { return position; }

    public class_1297 getEntity() { return entity; }

    public Collection<class_3222> getPlayers() { return players; }

    public Collection<class_1297> getEntities() { return entities; }
}
