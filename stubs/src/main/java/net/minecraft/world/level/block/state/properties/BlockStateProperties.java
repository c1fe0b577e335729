// Stand-in for the game's class.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    public static final Property<Boolean> OPEN = new Property<>("open");

    private BlockStateProperties() {
    }
}
