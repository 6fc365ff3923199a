/*
 * Registers one plain crate and one crate per dye color, all of the same crate item class with
 * durability 64, enchantability 1 and an empty captured shulker as the default component. Every
 * registration runs from a static field initializer through one helper. The helper builds the
 * registry key, attaches it to the properties and registers the item the factory creates.
 */
package com.calnelia.shulkertransporter.item;

import com.calnelia.shulkertransporter.ShulkerTransporter;
import com.calnelia.shulkertransporter.component.CapturedShulker;
import com.calnelia.shulkertransporter.component.ModComponents;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;

public final class ModItems {
    public static final Item SHULKER_CAPTURE_CRATE = register(
            "shulker_capture_crate",
            ShulkerCaptureCrateItem::new,
            carrierProperties()
    );

    public static final Map<DyeColor, Item> COLORED_SHULKER_CAPTURE_CRATES = registerColoredCarriers();

    private ModItems() {
    }

    /**
     * A new properties object per call matters because register calls setId on it for each item.
     */
    private static Item.Properties carrierProperties() {
        return new Item.Properties()
                .durability(64)
                .enchantable(1)
                .component(ModComponents.CAPTURED_SHULKER, CapturedShulker.EMPTY);
    }

    private static Map<DyeColor, Item> registerColoredCarriers() {
        EnumMap<DyeColor, Item> carriers = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            carriers.put(color, register(
                    color.getName() + "_shulker_capture_crate",
                    ShulkerCaptureCrateItem::new,
                    carrierProperties()
            ));
        }
        // Wrapped read-only so callers can look up crates but not change the map; each key maps to
        // an item named after it, for example white_shulker_capture_crate.
        return Collections.unmodifiableMap(carriers);
    }

    private static <T extends Item> T register(
            String name,
            Function<Item.Properties, T> itemFactory,
            Item.Properties properties
    ) {
        ResourceKey<Item> key = ResourceKey.create(
                Registries.ITEM,
                Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, name)
        );
        // The key is set on the properties before the factory runs, so the item is built with its
        // id already attached.
        T item = itemFactory.apply(properties.setId(key));
        Registry.register(BuiltInRegistries.ITEM, key, item);
        return item;
    }

    /**
     * Only logs; the call makes the static registrations above run if they have not already.
     */
    public static void initialize() {
        ShulkerTransporter.LOGGER.info("Registering Shulker Carrier.");
    }
}
