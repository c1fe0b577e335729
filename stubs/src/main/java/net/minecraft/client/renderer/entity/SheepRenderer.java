// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.world.entity.animal.sheep.Sheep;

public class SheepRenderer extends AgeableMobRenderer<Sheep, SheepRenderState, SheepModel> {
    public SheepRenderer(EntityRendererProvider.Context context) {
        // Adds no layers, unlike the game's renderer, which adds the wool layer.
        super(context, new SheepModel(context.bakeLayer(ModelLayers.SHEEP)), new SheepModel(context.bakeLayer(ModelLayers.SHEEP_BABY)), 0.7F);
    }

    @Override
    public SheepRenderState createRenderState() {
        return new SheepRenderState();
    }

    @Override
    public void extractRenderState(Sheep entity, SheepRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.woolColor = entity.getColor();
    }
}
