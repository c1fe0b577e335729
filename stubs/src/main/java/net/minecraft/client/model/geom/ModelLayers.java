// Stand-in for the game's class.
package net.minecraft.client.model.geom;

/**
 * Only seven of the game's layers, each a bare name.
 */
public final class ModelLayers {
    public static final ModelLayerLocation PLAYER = new ModelLayerLocation("player");
    public static final ModelLayerLocation SHEEP = new ModelLayerLocation("sheep");
    public static final ModelLayerLocation SHEEP_BABY = new ModelLayerLocation("sheep_baby");
    public static final ModelLayerLocation TURTLE = new ModelLayerLocation("turtle");
    public static final ModelLayerLocation TURTLE_BABY = new ModelLayerLocation("turtle_baby");
    public static final ModelLayerLocation VILLAGER = new ModelLayerLocation("villager");
    public static final ModelLayerLocation VILLAGER_BABY = new ModelLayerLocation("villager_baby");

    private ModelLayers() {
    }
}
