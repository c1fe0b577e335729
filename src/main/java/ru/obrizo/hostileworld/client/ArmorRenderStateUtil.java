/*
 * Copies a living entity's four armor slots into its render state, so the armor layer can draw
 * them later without reaching back to the entity. The renderer mixins call copy at the end of
 * render-state extraction. If the state does not implement HostileArmorRenderState, which the
 * render-state mixin adds, nothing happens. For sheep it also overrides the wool colour that
 * extraction has already set.
 */
package ru.obrizo.hostileworld.client;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.sheep.Sheep;
import net.minecraft.world.item.DyeColor;

public final class ArmorRenderStateUtil {
    private ArmorRenderStateUtil() {
    }

    public static void copy(LivingEntity entity, LivingEntityRenderState state) {
        if (!(state instanceof HostileArmorRenderState armorState)) {
            return;
        }
        // Each stack is copied, so the render state holds a snapshot that later changes to the
        // entity's slots do not alter.
        armorState.hostileworld$setArmor(EquipmentSlot.HEAD, entity.getItemBySlot(EquipmentSlot.HEAD).copy());
        armorState.hostileworld$setArmor(EquipmentSlot.CHEST, entity.getItemBySlot(EquipmentSlot.CHEST).copy());
        armorState.hostileworld$setArmor(EquipmentSlot.LEGS, entity.getItemBySlot(EquipmentSlot.LEGS).copy());
        armorState.hostileworld$setArmor(EquipmentSlot.FEET, entity.getItemBySlot(EquipmentSlot.FEET).copy());

        // Armored sheep are rendered with red wool.
        if (entity instanceof Sheep sheep && state instanceof SheepRenderState sheepState) {
            boolean armored = !entity.getItemBySlot(EquipmentSlot.HEAD).isEmpty()
                    || !entity.getItemBySlot(EquipmentSlot.CHEST).isEmpty()
                    || !entity.getItemBySlot(EquipmentSlot.LEGS).isEmpty()
                    || !entity.getItemBySlot(EquipmentSlot.FEET).isEmpty();
            // Any filled slot forces red, and only all four empty restores the sheep's own colour;
            // for example, a blue sheep wearing just boots shows red, and shows blue once they are
            // removed.
            sheepState.woolColor = armored ? DyeColor.RED : sheep.getColor();
        }
    }
}
