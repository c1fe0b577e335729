// Stand-in for the game's class of the same name.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
