// Stand-in for the game's class.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item other) {
        return !isEmpty() && item == other;
    }

    /**
     * Returns the stored item even when empty, so null for EMPTY; the game gives air for any empty
     * stack.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public <T> T get(DataComponentType<T> type) {
        return isEmpty() ? null : item.get(type);
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.getMaxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * Stores the value as given; the game clamps it to 0 through getMaxDamage.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Holder<Enchantment> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "empty";
        }
        StringBuilder text = new StringBuilder(count + " " + BuiltInRegistries.ITEM.getKey(item).getPath());
        if (getMaxDamage() > 0) {
            text.append(" (damage ").append(damage).append('/').append(getMaxDamage()).append(')');
        }
        enchantments.forEach((enchantment, level) -> text.append(" [").append(enchantment.value().name()).append(' ').append(level).append(']'));
        return text.toString();
    }
}
