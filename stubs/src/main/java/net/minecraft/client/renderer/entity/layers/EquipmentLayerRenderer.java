// Stand-in for the game's class.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAsset;

public class EquipmentLayerRenderer {
    /** Submits the piece of the stack's slot on the model, posed by the caller, at the current pose. */
    public <S> void renderLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<EquipmentAsset> assetId,
                                 EntityModel<? super S> model, S state, ItemStack stack, PoseStack poseStack,
                                 SubmitNodeCollector collector, int light, int outlineColor) {
        collector.submit(new SubmitNodeCollector.Node(model.root().name(), layerType, assetId.location(),
                stack.get(DataComponents.EQUIPPABLE).slot(), poseStack.scale(), poseStack.offsetY()));
    }
}
