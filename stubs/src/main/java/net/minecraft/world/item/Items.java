// Stand-in for the game's class.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.equipment.Equippable;

public final class Items {
    public static final Item WHEAT_SEEDS = item("wheat_seeds", 0);
    public static final Item MELON_SEEDS = item("melon_seeds", 0);
    public static final Item PUMPKIN_SEEDS = item("pumpkin_seeds", 0);
    public static final Item BONE = item("bone", 0);
    public static final Item FEATHER = item("feather", 0);
    public static final Item LEATHER = item("leather", 0);
    public static final Item GUNPOWDER = item("gunpowder", 0);
    public static final Item EMERALD = item("emerald", 0);
    public static final Item SNOWBALL = item("snowball", 0);
    public static final Item IRON_BLOCK = item("iron_block", 0);
    public static final Item DIRT = item("dirt", 0);
    public static final Item OAK_PLANKS = item("oak_planks", 0);
    public static final Item BOW = item("bow", 384);
    /**
     * Only durability here; the game's sword and axe also carry attack damage and speed modifiers
     * and a tool component.
     */
    public static final Item STONE_SWORD = item("stone_sword", 131);
    public static final Item STONE_AXE = item("stone_axe", 131);
    public static final Item PORKCHOP = food("porkchop", 3);
    public static final Item ROTTEN_FLESH = food("rotten_flesh", 4);
    /**
     * The game's golden apple also grants regeneration and absorption, and rotten flesh can cause
     * hunger; neither effect exists here.
     */
    public static final Item GOLDEN_APPLE = food("golden_apple", 4);
    public static final Item GOLDEN_CARROT = food("golden_carrot", 6);
    public static final Item CHAINMAIL_HELMET = armor("chainmail_helmet", EquipmentSlot.HEAD, 165);
    public static final Item CHAINMAIL_CHESTPLATE = armor("chainmail_chestplate", EquipmentSlot.CHEST, 240);
    public static final Item CHAINMAIL_LEGGINGS = armor("chainmail_leggings", EquipmentSlot.LEGS, 225);
    public static final Item CHAINMAIL_BOOTS = armor("chainmail_boots", EquipmentSlot.FEET, 195);
    public static final Item COPPER_HELMET = armor("copper_helmet", EquipmentSlot.HEAD, 121);
    public static final Item COPPER_CHESTPLATE = armor("copper_chestplate", EquipmentSlot.CHEST, 176);
    public static final Item COPPER_LEGGINGS = armor("copper_leggings", EquipmentSlot.LEGS, 165);
    public static final Item COPPER_BOOTS = armor("copper_boots", EquipmentSlot.FEET, 143);
    public static final Item IRON_HELMET = armor("iron_helmet", EquipmentSlot.HEAD, 165);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", EquipmentSlot.CHEST, 240);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", EquipmentSlot.LEGS, 225);
    public static final Item IRON_BOOTS = armor("iron_boots", EquipmentSlot.FEET, 195);
    public static final Item DIAMOND_HELMET = armor("diamond_helmet", EquipmentSlot.HEAD, 363);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", EquipmentSlot.CHEST, 528);
    public static final Item DIAMOND_LEGGINGS = armor("diamond_leggings", EquipmentSlot.LEGS, 495);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", EquipmentSlot.FEET, 429);

    private Items() {
    }

    private static Item item(String name, int maxDamage) {
        return BuiltInRegistries.ITEM.register(name, new Item(maxDamage));
    }

    private static Item food(String name, int nutrition) {
        // Only nutrition is set; the game's food also has saturation, and eating goes through a
        // consumable component.
        return item(name, 0).with(DataComponents.FOOD, new FoodProperties(nutrition));
    }

    /** The asset is the material, the part of the id before the underscore. */
    private static Item armor(String name, EquipmentSlot slot, int maxDamage) {
        String material = name.substring(0, name.indexOf('_'));
        // Gives only slot and asset; the game's armour also carries armour and toughness modifiers
        // and an equip sound.
        return item(name, maxDamage).with(DataComponents.EQUIPPABLE, new Equippable(slot, Optional.of(new ResourceKey<>(material))));
    }
}
