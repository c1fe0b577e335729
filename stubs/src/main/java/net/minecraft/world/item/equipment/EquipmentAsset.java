// Stand-in for the game's class.
package net.minecraft.world.item.equipment;

/** Names the textures an armour piece is drawn with; only its keys are used. */
public interface EquipmentAsset {
}
