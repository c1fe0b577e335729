// Stand-in for the game's class.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");

    private ParticleTypes() {
    }
}
