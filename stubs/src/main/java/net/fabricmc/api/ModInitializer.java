// Stand-in for the Fabric loader's API (not available here).
package net.fabricmc.api;

/** The `main` entrypoint, run on client and server. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
