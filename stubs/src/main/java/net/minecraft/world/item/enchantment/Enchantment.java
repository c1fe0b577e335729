// Stand-in for the game's class.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
