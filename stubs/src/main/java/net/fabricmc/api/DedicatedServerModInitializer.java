// Stand-in for the Fabric loader's API (not available here).
package net.fabricmc.api;

/** The `server` entrypoint, run on a dedicated server only. */
@FunctionalInterface
public interface DedicatedServerModInitializer {
    void onInitializeServer();
}
