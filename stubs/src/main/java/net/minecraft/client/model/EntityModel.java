// Stand-in for the game's class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/** A model posed from the last render state it was set up with. */
public abstract class EntityModel<S> {
    private final ModelPart root;
    private S state;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    public void setupAnim(S state) {
        this.state = state;
    }
}
