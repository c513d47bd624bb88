// Stand-in for the Fabric loader's API (not available here).
package net.fabricmc.api;

/** The `client` entrypoint. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
