// Stand-in for the game's class.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with the values of its properties; setValue returns a new state. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.getDestroySpeed();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property.name() + " on " + this);
        }
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        // Adds even a property the block lacks, where the game throws, and makes a new state each
        // time, where the game returns one shared state per value set, so states here cannot be
        // compared with ==.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    /** Solid blocks stop entities; open doors and gates let them through. */
    public boolean blocksMotion() {
        return block.isSolid() && !(hasProperty(BlockStateProperties.OPEN) && getValue(BlockStateProperties.OPEN));
    }

    @Override
    public String toString() {
        String id = BuiltInRegistries.BLOCK.getKey(block).getPath();
        return values.isEmpty() ? id : id + values.entrySet().stream()
                .map(entry -> entry.getKey().name() + "=" + entry.getValue()).toList();
    }
}
