// Stand-in for the game (Minecraft 1.21.1, not available here): an identifier, namespace:path.
package net.minecraft;

/** A namespaced identifier. */
public record class_2960(String namespace, String path) {

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
