/*
 * Hooks the sheep renderer at two points. After construction it attaches a HostileArmorLayer, and
 * after each render-state extraction it copies the sheep's armor into the state. The same copy
 * also applies the red-wool override. Extraction runs before layers submit, so the layer reads the
 * current frame's armor.
 */
package ru.obrizo.hostileworld.client.mixin;

import net.minecraft.client.model.animal.sheep.SheepModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.world.entity.animal.sheep.Sheep;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.obrizo.hostileworld.client.ArmorRenderStateUtil;
import ru.obrizo.hostileworld.client.HostileArmorLayer;

@Mixin(SheepRenderer.class)
public abstract class SheepRendererMixin extends AgeableMobRenderer<Sheep, SheepRenderState, SheepModel> {
    /**
     * Needed only so the mixin can extend the renderer's superclass and call addLayer; Mixin does
     * not merge mixin constructors into the target.
     */
    protected SheepRendererMixin(EntityRendererProvider.Context context, SheepModel model, SheepModel babyModel, float shadow) {
        super(context, model, babyModel, shadow);
    }

    /**
     * Running at the constructor's TAIL appends the armor layer after the renderer's own layers,
     * so it is submitted after them.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void hostileworld$addArmorLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        this.addLayer(new HostileArmorLayer<>(this, context));
    }

    /**
     * At TAIL the vanilla fields, woolColor included, are already filled, so copy's wool override
     * is not overwritten afterwards.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void hostileworld$copyArmor(Sheep entity, SheepRenderState state, float partialTick, CallbackInfo ci) {
        ArmorRenderStateUtil.copy(entity, state);
    }
}
