/*
 * Lets a render state carry one armor stack per slot; the stacks are written during extraction and
 * read back by the armor layer.
 */
package ru.obrizo.hostileworld.client;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public interface HostileArmorRenderState {
    ItemStack hostileworld$getArmor(EquipmentSlot slot);

    void hostileworld$setArmor(EquipmentSlot slot, ItemStack stack);
}
