/*
 * Checks that starting the mod registers its data component and the seventeen crate items, one
 * plain and one per dye colour, and that a fresh crate starts empty with 64 durability. A second
 * test round-trips the captured-shulker component through its codec and decodes an empty map with
 * the defaults. Each test calls Loader.loadMods itself before touching any registry.
 */
package com.calnelia.shulkertransporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.calnelia.shulkertransporter.component.CapturedShulker;
import com.calnelia.shulkertransporter.component.ModComponents;
import com.calnelia.shulkertransporter.item.ModItems;
import com.calnelia.shulkertransporter.item.ShulkerCaptureCrateItem;
import com.mojang.serialization.Codec;

import java.util.Map;

import net.fabricmc.loader.Loader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

final class ShulkerTransporterTest {
    /**
     * Gives null for an id nobody registered, which makes the assertInstanceOf checks below fail.
     */
    private static Item crate(String name) {
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, name));
    }

    @Test
    void loadingTheModRegistersTheComponentAndSeventeenCrates() throws Exception {
        Loader.loadMods();

        assertEquals(ModComponents.CAPTURED_SHULKER, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(
                Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, "captured_shulker")));
        Item plain = assertInstanceOf(ShulkerCaptureCrateItem.class, crate("shulker_capture_crate"));
        assertEquals(ModItems.SHULKER_CAPTURE_CRATE, plain);
        // Sixteen dyed crates plus the plain one make the seventeen of the test's name.
        assertEquals(16, ModItems.COLORED_SHULKER_CAPTURE_CRATES.size());
        for (DyeColor color : DyeColor.values()) {
            Item dyed = assertInstanceOf(ShulkerCaptureCrateItem.class, crate(color.getName() + "_shulker_capture_crate"));
            assertEquals(ModItems.COLORED_SHULKER_CAPTURE_CRATES.get(color), dyed);
        }

        ItemStack stack = new ItemStack(plain);
        // The null default is not returned, so a new stack already carries the EMPTY marker.
        assertEquals(CapturedShulker.EMPTY, stack.getOrDefault(ModComponents.CAPTURED_SHULKER, null));
        // A crate wears out after 64 survival releases; each one adds 1 damage.
        assertEquals(64, stack.getMaxDamage());
    }

    @Test
    void theComponentCodecSavesAndLoadsACapturedShulker() throws Exception {
        Loader.loadMods();
        Codec<CapturedShulker> codec = ModComponents.CAPTURED_SHULKER.codec();
        CapturedShulker captured = new CapturedShulker(14, 12.6F, "Bob");

        Object saved = codec.encode(captured);
        // The map holds the dye id 14 (red), the health and the name; Map equality ignores key
        // order.
        assertEquals(Map.of("color_id", 14, "health", 12.6F, "custom_name", "Bob"), saved);
        // Decoding the saved map gives a record equal to the one that was encoded.
        assertEquals(captured, codec.decode(saved));
        // Missing fields read as an undyed shulker, never as the empty marker.
        assertEquals(new CapturedShulker(-1, 30.0F, ""), codec.decode(Map.of()));
    }
}
