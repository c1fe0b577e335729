// Stand-in for the game's class.
package net.minecraft.client.model.animal.sheep;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.SheepRenderState;

public class SheepModel extends EntityModel<SheepRenderState> {
    public SheepModel(ModelPart root) {
        super(root);
    }
}
