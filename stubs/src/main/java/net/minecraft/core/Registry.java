// Stand-in for the game's class.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<String, T> byName = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Silently replaces an existing entry, whereas the game's registry throws on a duplicate key.
     */
    public <V extends T> V register(String name, V value) {
        byName.put(name, value);
        return value;
    }

    /** Null when nothing is registered under the name. */
    public T getValue(String name) {
        return byName.get(name);
    }

    public Identifier getKey(T value) {
        for (Map.Entry<String, T> entry : byName.entrySet()) {
            if (entry.getValue() == value) {
                return new Identifier("minecraft", entry.getKey());
            }
        }
        return null;
    }

    public Holder<T> getOrThrow(ResourceKey<T> key) {
        T value = byName.get(key.location());
        if (value == null) {
            throw new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location());
        }
        return new Holder<>(key, value);
    }
}
