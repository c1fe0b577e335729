// Stand-in for the game's class.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
