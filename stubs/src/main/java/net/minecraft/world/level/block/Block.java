// Stand-in for the game's class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final float destroySpeed;
    private final boolean solid;
    private final BlockState defaultState;

    public Block(float destroySpeed, boolean solid) {
        this.destroySpeed = destroySpeed;
        this.solid = solid;
        Map<Property<?>, Object> values = new HashMap<>();
        addProperties(values);
        this.defaultState = new BlockState(this, values);
    }

    /** Lets a block type give its states properties with their default values. */
    protected void addProperties(Map<Property<?>, Object> values) {
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Negative for blocks that cannot be broken. */
    public float getDestroySpeed() {
        return destroySpeed;
    }

    public boolean isSolid() {
        return solid;
    }
}
