// Stand-in for the game (Minecraft 1.21.1, not available here): the client.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** The game client: its world, player, options and text renderer, and a queue of tasks for its thread. */
public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_315 field_1690 = new class_315();
    public class_327 field_1772 = new class_327();

    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    /** Queues a task; it runs at the start of the next client tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
