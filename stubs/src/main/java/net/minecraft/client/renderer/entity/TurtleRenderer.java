// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.animal.turtle.TurtleModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.TurtleRenderState;
import net.minecraft.world.entity.animal.turtle.Turtle;

public class TurtleRenderer extends AgeableMobRenderer<Turtle, TurtleRenderState, TurtleModel> {
    public TurtleRenderer(EntityRendererProvider.Context context) {
        super(context, new TurtleModel(context.bakeLayer(ModelLayers.TURTLE)), new TurtleModel(context.bakeLayer(ModelLayers.TURTLE_BABY)), 0.7F);
    }

    @Override
    public TurtleRenderState createRenderState() {
        return new TurtleRenderState();
    }

    /** The type's own extraction, where the armour mixins hook in. */
    @Override
    public void extractRenderState(Turtle entity, TurtleRenderState state, float partialTick) {
        // Nothing turtle-specific is recorded; the game's records land, egg-laying and
        // egg-carrying state.
        super.extractRenderState(entity, state, partialTick);
    }
}
