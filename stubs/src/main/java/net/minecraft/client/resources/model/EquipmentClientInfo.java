// Stand-in for the game's class of the same name.
package net.minecraft.client.resources.model;

public final class EquipmentClientInfo {
    private EquipmentClientInfo() {
    }

    public enum LayerType {
        HUMANOID, HUMANOID_LEGGINGS
    }
}
