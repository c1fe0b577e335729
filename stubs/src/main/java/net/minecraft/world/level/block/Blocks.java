// Stand-in for the game's class.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Blocks {
    public static final Block AIR = register("air", new Block(0.0F, false));
    public static final Block STONE = register("stone", new Block(1.5F, true));
    public static final Block DIRT = register("dirt", new Block(0.5F, true));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(2.0F, true));
    public static final Block BEDROCK = register("bedrock", new Block(-1.0F, true));
    public static final Block GLASS = register("glass", new Block(0.3F, true));
    public static final Block GLASS_PANE = register("glass_pane", new Block(0.3F, true));
    public static final Block RED_STAINED_GLASS = register("red_stained_glass", new StainedGlassBlock(0.3F));
    public static final Block RED_STAINED_GLASS_PANE = register("red_stained_glass_pane", new StainedGlassPaneBlock(0.3F));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(3.0F));
    public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new FenceGateBlock(2.0F));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(0.2F));
    /**
     * A plain block here; the game's water is a liquid block with flowing fluid states.
     */
    public static final Block WATER = register("water", new Block(100.0F, false));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(name, block);
    }
}
