// Stand-in for the game's class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

/** A model; the stand-in draws no geometry, so posing it keeps nothing. */
public abstract class EntityModel<S> {
    private final ModelPart root;

    protected EntityModel(ModelPart root) {
        this.root = root;
    }

    public ModelPart root() {
        return root;
    }

    public void setupAnim(S state) {
    }
}
