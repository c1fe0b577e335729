// Stand-in for the game's class of the same name.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
