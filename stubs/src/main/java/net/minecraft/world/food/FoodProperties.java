// Stand-in for the game's class.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
}
