// Stand-in for the game's class.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String name) {
}
