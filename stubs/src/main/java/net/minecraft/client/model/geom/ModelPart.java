// Stand-in for the game's class.
package net.minecraft.client.model.geom;

/** A baked model, known by the layer it was baked from. */
public record ModelPart(String name) {
}
