/*
 * Hooks the villager renderer at two points. After construction it attaches a HostileArmorLayer,
 * and at the end of each render-state extraction it copies the villager's armor into the state.
 * The layer recognises the villager entity type and uses a larger armor scale and a small upward
 * lift for it, so this mixin needs no special handling.
 */
package ru.obrizo.hostileworld.client.mixin;

import net.minecraft.client.model.npc.VillagerModel;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.VillagerRenderState;
import net.minecraft.world.entity.npc.villager.Villager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.obrizo.hostileworld.client.ArmorRenderStateUtil;
import ru.obrizo.hostileworld.client.HostileArmorLayer;

@Mixin(VillagerRenderer.class)
public abstract class VillagerRendererMixin extends AgeableMobRenderer<Villager, VillagerRenderState, VillagerModel> {
    /**
     * Needed only so the mixin can extend the renderer's superclass and call addLayer; Mixin does
     * not merge mixin constructors into the target.
     */
    protected VillagerRendererMixin(
            EntityRendererProvider.Context context,
            VillagerModel model,
            VillagerModel babyModel,
            float shadowRadius
    ) {
        super(context, model, babyModel, shadowRadius);
    }

    /**
     * Running at the constructor's TAIL appends the armor layer after the renderer's own layers.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void hostileworld$addArmorLayer(EntityRendererProvider.Context context, CallbackInfo ci) {
        this.addLayer(new HostileArmorLayer<>(this, context));
    }

    /**
     * At TAIL the state's entity type and baby flag are already set, which the layer later needs
     * to pick the villager scale.
     */
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void hostileworld$copyArmor(Villager entity, VillagerRenderState state, float partialTick, CallbackInfo ci) {
        ArmorRenderStateUtil.copy(entity, state);
    }
}
