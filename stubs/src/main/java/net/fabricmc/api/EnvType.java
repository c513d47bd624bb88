// Stand-in for the Fabric loader's API (not available here).
package net.fabricmc.api;

/** The physical side. */
public enum EnvType { CLIENT, SERVER }
