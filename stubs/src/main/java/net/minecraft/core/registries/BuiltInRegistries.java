// Stand-in for the game: the registries the mod uses, holding the shulker's type.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();

    static {
        // Only the shulker's type is registered here; the game registers every entity type.
        Registry.register(ENTITY_TYPE, Identifier.withDefaultNamespace("shulker"), new EntityType<>(Shulker::new));
    }

    private BuiltInRegistries() {
    }
}
