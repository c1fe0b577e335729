// Stand-in for the game's class of the same name.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
}
