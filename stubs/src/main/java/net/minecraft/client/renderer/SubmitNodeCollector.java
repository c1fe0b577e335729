// Stand-in for the game's class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.world.entity.EquipmentSlot;

/** Records each piece submitted for drawing, in order. */
public class SubmitNodeCollector {
    private final List<Node> nodes = new ArrayList<>();

    public void submit(Node node) {
        nodes.add(node);
    }

    public List<Node> nodes() {
        return List.copyOf(nodes);
    }

    /** One armour piece: the model it is drawn on, its layer, asset and slot, the scale and height offset. */
    public record Node(String model, EquipmentClientInfo.LayerType layer, String asset, EquipmentSlot slot, float scale, float offsetY) {
        @Override
        public String toString() {
            return String.format("%s %s on %s model, layer %s, scale %.2f, lifted %.2f", asset, slot, model, layer, scale, offsetY);
        }
    }
}
