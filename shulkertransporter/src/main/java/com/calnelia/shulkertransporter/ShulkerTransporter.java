/*
 * Fabric entry point: on startup it calls the component initializer before the item initializer,
 * so the data component type is registered before the crate items that default to it, then logs
 * completion.
 */
package com.calnelia.shulkertransporter;

import com.calnelia.shulkertransporter.component.ModComponents;
import com.calnelia.shulkertransporter.item.ModItems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShulkerTransporter implements ModInitializer {
    public static final String MOD_ID = "shulker_transporter";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModComponents.initialize();
        ModItems.initialize();
        LOGGER.info("Shulker Transporter initialized.");
    }
}
