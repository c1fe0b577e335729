// Stand-in for the game's class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class Item {
    private final int maxDamage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    /**
     * Takes only a durability here; the game builds an Item from Item.Properties.
     */
    public Item(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    public <T> Item with(DataComponentType<T> type, T value) {
        components.put(type, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public int getMaxDamage() {
        return maxDamage;
    }
}
