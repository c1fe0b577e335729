// Stand-in for the game's class.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect BLINDNESS = new MobEffect("blindness");

    private MobEffects() {
    }
}
