// Stand-in for the game's class of the same name.
package net.minecraft.client.model.geom;

/** A baked model, known by the layer it was baked from. */
public record ModelPart(String name) {
}
