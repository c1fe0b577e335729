// Stand-in for the game's class.
package net.minecraft.world.level.block;

public class StainedGlassBlock extends Block {
    public StainedGlassBlock(float destroySpeed) {
        super(destroySpeed, true);
    }
}
