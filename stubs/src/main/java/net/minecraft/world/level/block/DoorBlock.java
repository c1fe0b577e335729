// Stand-in for the game's class.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public DoorBlock(float destroySpeed) {
        super(destroySpeed, true);
    }

    @Override
    protected void addProperties(Map<Property<?>, Object> values) {
        // The game's door also has facing, half, hinge and powered.
        values.put(BlockStateProperties.OPEN, false);
    }
}
