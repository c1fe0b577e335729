// Stand-in for the game's class of the same name.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
