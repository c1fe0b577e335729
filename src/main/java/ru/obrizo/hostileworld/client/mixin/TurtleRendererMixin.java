/*
 * Hooks the turtle renderer at two points. After construction it attaches a HostileArmorLayer, and
 * at the end of each render-state extraction it copies the turtle's four armor slots into the
 * state for that layer to draw. Turtle states are not sheep states, so copy stores only armor here
 * and changes no colours.
 */
package ru.obrizo.hostileworld.client.mixin;

import net.minecraft.client.model.animal.turtle.TurtleModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.TurtleRenderer;
import net.minecraft.client.renderer.entity.state.TurtleRenderState;
import net.minecraft.world.entity.animal.turtle.Turtle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.obrizo.hostileworld.client.ArmorRenderStateUtil;
import ru.obrizo.hostileworld.client.HostileArmorLayer;

@Mixin(TurtleRenderer.class)
public abstract class TurtleRendererMixin extends AgeableMobRenderer<Turtle, TurtleRenderState, TurtleModel> {
    /**
     * Needed only so the mixin can extend the renderer's superclass and call addLayer; Mixin does
     * not merge mixin constructors into the target.
     */
    protected TurtleRendererMixin(EntityRendererProvider.Context context, TurtleModel model, TurtleModel babyModel, float shadow) {
        super(context, model, babyModel, shadow);
    }

    /**
     * Running at the constructor's TAIL appends the armor layer after the renderer's own layers.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void hostileworld$addArmorLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        this.addLayer(new HostileArmorLayer<>(this, context));
    }

    /**
     * At TAIL the turtle's own state fields are already set, and the armor copy for this frame is
     * added on top of them.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void hostileworld$copyArmor(Turtle entity, TurtleRenderState state, float partialTick, CallbackInfo ci) {
        ArmorRenderStateUtil.copy(entity, state);
    }
}
