// Stand-in for the game's class of the same name.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {
}
