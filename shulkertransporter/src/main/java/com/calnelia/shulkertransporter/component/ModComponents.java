/*
 * Registers the persistent captured-shulker data component type under the mod namespace; its saved
 * form goes through the record's codec.
 */
package com.calnelia.shulkertransporter.component;

import com.calnelia.shulkertransporter.ShulkerTransporter;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ModComponents {
    /**
     * Registration runs in the static initializer, so it happens once, when this class is first
     * used, before any code can read the field.
     */
    public static final DataComponentType<CapturedShulker> CAPTURED_SHULKER = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, "captured_shulker"),
            DataComponentType.<CapturedShulker>builder()
                    .persistent(CapturedShulker.CODEC)
                    .build()
    );

    private ModComponents() {
    }

    /**
     * Only logs; calling it makes the class load, which runs the registration above.
     */
    public static void initialize() {
        ShulkerTransporter.LOGGER.info("Registering data components.");
    }
}
