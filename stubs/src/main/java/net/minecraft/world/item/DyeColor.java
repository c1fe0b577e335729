// Stand-in for the game's class.
package net.minecraft.world.item;

public enum DyeColor {
    WHITE, ORANGE, YELLOW, GREEN, BLUE, BROWN, BLACK, RED
}
