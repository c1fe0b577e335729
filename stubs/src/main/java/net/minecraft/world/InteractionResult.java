// Stand-in for the game's class of the same name.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, FAIL, PASS
}
