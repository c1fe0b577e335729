// Stand-in for the Fabric loader's interface of the same name.
package net.fabricmc.api;

/** A mod's common entry point, called once when the game starts. */
public interface ModInitializer {
    void onInitialize();
}
