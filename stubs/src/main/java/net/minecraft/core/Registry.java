// Stand-in for the game: a registry of values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<Identifier, T> values = new HashMap<>();

    /**
     * Here a repeated id overwrites the old value; the game refuses duplicate ids.
     */
    @SuppressWarnings("unchecked")
    public static <T> T register(Registry<? super T> registry, Identifier id, T value) {
        ((Registry<Object>) registry).values.put(id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }
}
