/*
 * Adds four armor-stack fields to every living-entity render state and implements the armor
 * accessor interface over them. Through these fields ArmorRenderStateUtil writes armor and
 * HostileArmorLayer reads it, and neither needs the entity itself.
 */
package ru.obrizo.hostileworld.client.mixin;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

import ru.obrizo.hostileworld.client.HostileArmorRenderState;

@Mixin(LivingEntityRenderState.class)
public abstract class LivingEntityRenderStateMixin implements HostileArmorRenderState {
    /**
     * Fields start as EMPTY, so a read before any copy returns an empty stack rather than null,
     * and the layer then draws nothing.
     */
    private ItemStack hostileworld$head = ItemStack.EMPTY;
    private ItemStack hostileworld$chest = ItemStack.EMPTY;
    private ItemStack hostileworld$legs = ItemStack.EMPTY;
    private ItemStack hostileworld$feet = ItemStack.EMPTY;

    @Override
    public ItemStack hostileworld$getArmor(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> this.hostileworld$head;
            case CHEST -> this.hostileworld$chest;
            case LEGS -> this.hostileworld$legs;
            case FEET -> this.hostileworld$feet;
            // Slots other than the four armor slots, such as the hands, always read as empty.
            default -> ItemStack.EMPTY;
        };
    }

    @Override
    public void hostileworld$setArmor(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case HEAD -> this.hostileworld$head = stack;
            case CHEST -> this.hostileworld$chest = stack;
            case LEGS -> this.hostileworld$legs = stack;
            case FEET -> this.hostileworld$feet = stack;
            // Writes to non-armor slots are silently dropped.
            default -> {
            }
        }
    }
}
