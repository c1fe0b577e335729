// Stand-in for the game's class.
package net.minecraft.client.model.animal.turtle;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.TurtleRenderState;

public class TurtleModel extends EntityModel<TurtleRenderState> {
    public TurtleModel(ModelPart root) {
        super(root);
    }
}
