// Stand-in for the game's class of the same name.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String name) {
}
