// Stand-in for the game's class of the same name.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {
}
