// Stand-in for the game's class.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
