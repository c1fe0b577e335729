// Stand-in for the game's class.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = register("protection");
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness");

    private Enchantments() {
    }

    private static ResourceKey<Enchantment> register(String name) {
        // The game only makes the key; its enchantments come from data packs.
        BuiltInRegistries.ENCHANTMENT.register(name, new Enchantment(name));
        return new ResourceKey<>(name);
    }
}
