// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.Mob;

/** Fills a render state from a mob, then poses its adult or baby model and submits its layers in order. */
public abstract class AgeableMobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        implements RenderLayerParent<S, M> {
    private final List<RenderLayer<S, M>> layers = new ArrayList<>();
    private final M adultModel;
    private final M babyModel;
    private M model;

    /**
     * Ignores the context and the shadow radius, both of which the game's renderer uses.
     */
    protected AgeableMobRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, float shadowRadius) {
        this.adultModel = adultModel;
        this.babyModel = babyModel;
        this.model = adultModel;
    }

    protected final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.entityType = entity.getType();
        state.isBaby = entity.isBaby();
        state.bodyRot = entity.getYRot();
        state.walkAnimationPos = entity.tickCount + partialTick;
        state.walkAnimationSpeed = (float) Math.min(1.0D, entity.getDeltaMovement().horizontalDistance() * 4.0D);
        state.pose = entity.getPose();
    }

    /**
     * Submits only the layers; the game also rotates and scales the pose and submits the body
     * model.
     */
    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, int light) {
        model = state.isBaby ? babyModel : adultModel;
        model.setupAnim(state);
        for (RenderLayer<S, M> layer : layers) {
            layer.submit(poseStack, collector, light, state, state.yRot, state.xRot);
        }
    }
}
