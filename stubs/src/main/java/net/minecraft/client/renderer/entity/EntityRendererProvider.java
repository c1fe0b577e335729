// Stand-in for the game's class.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;

/** Creates the renderer of one entity type. */
public interface EntityRendererProvider {
    AgeableMobRenderer<?, ?, ?> create(Context context);

    /** What renderers are built from. */
    final class Context {
        private final EquipmentLayerRenderer equipmentRenderer = new EquipmentLayerRenderer();

        public EquipmentLayerRenderer getEquipmentRenderer() {
            return equipmentRenderer;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return new ModelPart(location.name());
        }
    }
}
