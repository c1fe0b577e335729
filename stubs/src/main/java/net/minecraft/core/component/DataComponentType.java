// Stand-in for the game's class.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
