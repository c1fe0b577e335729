/*
 * Checks what the client renderers draw for armoured sheep and villagers. draw records the output
 * in a SubmitNodeCollector, so there is nothing to draw to. Each expected string lists the armour
 * material, slot, model and layer, the pose scale and the height the piece is lifted by. Sheep
 * output is prefixed with the wool colour.
 */
package ru.obrizo.hostileworld;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.SheepRenderState;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class RenderTest {
    /**
     * Follows the renderer's own order: create a state, fill it from the mob at partial tick 1,
     * then submit it with a new pose stack and light 0.
     */
    private static <T extends Mob, S extends LivingEntityRenderState> String draw(AgeableMobRenderer<T, S, ?> renderer, T mob) {
        S state = renderer.createRenderState();
        renderer.extractRenderState(mob, state, 1.0F);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, 0);
        // Only a sheep state adds its wool colour, so villager output is the node list alone.
        return (state instanceof SheepRenderState sheep ? sheep.woolColor + " " : "") + collector.nodes();
    }

    /**
     * The blue sheep without armour draws nothing extra and stays blue. With a diamond chestplate
     * it is coloured red, and the piece is drawn at scale 0.78, lifted 0. The baby villager's iron
     * leggings are drawn at scale 0.60, lifted 0.12.
     */
    @Test
    void armourIsDrawnOnSheepAndOnLargerLiftedVillagersAndArmouredSheepAreRed() {
        World world = new World();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        var sheep = world.spawn(EntityTypes.SHEEP, 2.0D, 0.0D);
        sheep.setColor(DyeColor.BLUE);
        assertEquals("BLUE []", draw(new SheepRenderer(context), sheep));
        sheep.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        assertEquals("RED [diamond CHEST on player model, layer HUMANOID, scale 0.78, lifted 0.00]", draw(new SheepRenderer(context), sheep));
        var villager = world.spawn(EntityTypes.VILLAGER, 4.0D, 0.0D);
        villager.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.IRON_LEGGINGS));
        villager.setBaby(true);
        assertEquals("[iron LEGS on player model, layer HUMANOID_LEGGINGS, scale 0.60, lifted 0.12]", draw(new VillagerRenderer(context), villager));
    }
}
