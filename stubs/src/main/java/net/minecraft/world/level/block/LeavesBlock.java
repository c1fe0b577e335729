// Stand-in for the game's class.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public LeavesBlock(float destroySpeed) {
        super(destroySpeed, true);
    }
}
