// Stand-in for the game's class of the same name.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, YELLOW, GREEN, BLUE, BROWN, BLACK, RED
}
