// Stand-in for the game's class of the same name.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
