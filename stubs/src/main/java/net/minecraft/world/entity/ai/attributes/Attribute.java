// Stand-in for the game's class of the same name.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}
