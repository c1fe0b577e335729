/*
 * Draws player-style armor on mobs whose own models are not humanoid. On each submit it reads the
 * armor stacks stored in the render state and builds a throwaway humanoid state that mirrors the
 * mob's rotation, pose and walk animation. It poses a player-shaped model from that state and
 * hands each equipped piece to the game's equipment renderer. All scaling and lifting happens
 * inside a push/pop pair on the mob's pose stack. Render states without the stored-armor interface
 * are skipped.
 */
package ru.obrizo.hostileworld.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Generic over the parent's state and model types, so the same layer class attaches unchanged to
 * the sheep, turtle and villager renderers.
 */
public final class HostileArmorLayer<S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends RenderLayer<S, M> {
    private final EquipmentLayerRenderer equipmentRenderer;
    /**
     * Baked once per layer and reposed from every frame's humanoid state, so one model instance
     * serves every mob this renderer draws.
     */
    private final HumanoidModel<HumanoidRenderState> armorModel;

    public HostileArmorLayer(RenderLayerParent<S, M> parent, EntityRendererProvider.Context context) {
        super(parent);
        this.equipmentRenderer = context.getEquipmentRenderer();
        this.armorModel = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER));
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, S renderState, float limbSwing, float limbSwingAmount) {
        if (!(renderState instanceof HostileArmorRenderState armorState)) {
            return;
        }
        // A fresh state on each call keeps one mob's data from leaking into the next; only the
        // fields copied below are set, and the rest keep their defaults.
        HumanoidRenderState humanoidState = new HumanoidRenderState();
        humanoidState.entityType = renderState.entityType;
        humanoidState.isBaby = renderState.isBaby;
        humanoidState.bodyRot = renderState.bodyRot;
        humanoidState.yRot = renderState.yRot;
        humanoidState.xRot = renderState.xRot;
        humanoidState.walkAnimationPos = renderState.walkAnimationPos;
        humanoidState.walkAnimationSpeed = renderState.walkAnimationSpeed;
        humanoidState.pose = renderState.pose;
        humanoidState.outlineColor = renderState.outlineColor;
        humanoidState.headEquipment = armorState.hostileworld$getArmor(EquipmentSlot.HEAD);
        humanoidState.chestEquipment = armorState.hostileworld$getArmor(EquipmentSlot.CHEST);
        humanoidState.legsEquipment = armorState.hostileworld$getArmor(EquipmentSlot.LEGS);
        humanoidState.feetEquipment = armorState.hostileworld$getArmor(EquipmentSlot.FEET);
        // Posing the model here, before any piece is drawn, makes the armor follow the mob's head
        // and limb motion; renderPiece relies on this having been done.
        this.armorModel.setupAnim(humanoidState);

        // Push and pop bound the scale and lift so they do not reach later layers.
        poseStack.pushPose();
        // Shrink the player-sized armor model to fit the smaller mob body.
        float armorScale = renderState.isBaby ? 0.55F : 0.78F;
        // Villagers get larger armor, 0.92 adult and 0.60 baby instead of 0.78 and 0.55, plus a
        // 0.12 lift; the lift comes before the scale, so it is in unscaled units.
        if (renderState.entityType == EntityTypes.VILLAGER) {
            armorScale = renderState.isBaby ? 0.60F : 0.92F;
            poseStack.translate(0.0F, 0.12F, 0.0F);
        }
        poseStack.scale(armorScale, armorScale, armorScale);
        // Pieces go chest, legs, feet, then head, each with a scale of 1.0, so only the outer
        // armorScale changes their size.
        this.renderPiece(poseStack, collector, light, humanoidState, humanoidState.chestEquipment, EquipmentSlot.CHEST, 1.0F);
        this.renderPiece(poseStack, collector, light, humanoidState, humanoidState.legsEquipment, EquipmentSlot.LEGS, 1.0F);
        this.renderPiece(poseStack, collector, light, humanoidState, humanoidState.feetEquipment, EquipmentSlot.FEET, 1.0F);
        this.renderPiece(poseStack, collector, light, humanoidState, humanoidState.headEquipment, EquipmentSlot.HEAD, 1.0F);
        poseStack.popPose();
    }

    /**
     * Draws one slot. The scale is applied uniformly, so 1.0 leaves the size unchanged.
     */
    private void renderPiece(
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int light,
            HumanoidRenderState state,
            ItemStack stack,
            EquipmentSlot slot,
            float scale
    ) {
        if (stack.isEmpty()) {
            return;
        }
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        // Items without the equippable component, without an asset to draw, or meant for another
        // slot are not drawn; for example, a helmet stored in the chest slot shows nothing.
        if (equippable == null || equippable.assetId().isEmpty() || equippable.slot() != slot) {
            return;
        }
        // Leggings use their own texture layer, and every other slot uses the main humanoid layer.
        EquipmentClientInfo.LayerType layerType = slot == EquipmentSlot.LEGS
                ? EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS
                : EquipmentClientInfo.LayerType.HUMANOID;
        poseStack.pushPose();
        poseStack.scale(scale, scale, scale);
        // orElseThrow cannot fail here because the empty-asset case returned above; the mob's
        // outline colour is passed through to the armor.
        this.equipmentRenderer.renderLayers(
                layerType,
                equippable.assetId().orElseThrow(),
                this.armorModel,
                state,
                stack,
                poseStack,
                collector,
                light,
                state.outlineColor
        );
        poseStack.popPose();
    }
}
