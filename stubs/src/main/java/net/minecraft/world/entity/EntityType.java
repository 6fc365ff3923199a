// Stand-in for the game: a kind of entity, which creates new ones.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    /** The new entity is not yet in the level. */
    public T create(Level level, EntitySpawnReason reason) {
        return factory.apply(level);
    }
}
