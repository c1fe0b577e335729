// Stand-in for the game's class.
package net.minecraft.world.level.block;

public class StainedGlassPaneBlock extends Block {
    public StainedGlassPaneBlock(float destroySpeed) {
        super(destroySpeed, true);
    }
}
