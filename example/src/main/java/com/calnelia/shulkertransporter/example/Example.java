/*
 * Starts the mod, takes its purple crate from the item registry and has a player capture a named
 * purple shulker with it, then release it on top of a block. After each use, report prints the
 * player's new messages and the crate's tooltip. The end reads the released shulker back from the
 * level and prints its name, position, health and the crate's damage.
 */
package com.calnelia.shulkertransporter.example;

import com.calnelia.shulkertransporter.ShulkerTransporter;

import java.util.Optional;

import net.fabricmc.loader.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/** Does the game's part: starts the mod, then a player captures a shulker and releases it. */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        // Must come first: only the mod's entrypoint puts the crates into the item registry, so
        // the lookup below would give null before it.
        Loader.loadMods();
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        ItemStack crate = new ItemStack(BuiltInRegistries.ITEM.getValue(
                Identifier.fromNamespaceAndPath(ShulkerTransporter.MOD_ID, "purple_shulker_capture_crate")));
        player.setItemInHand(InteractionHand.MAIN_HAND, crate);
        Shulker shulker = new Shulker(level);
        shulker.setVariant(Optional.of(DyeColor.PURPLE));
        shulker.setCustomName(Component.literal("Bob"));
        shulker.setHealth(12.6F);
        level.addFreshEntity(shulker);

        System.out.println("Using the " + crate.getItem().getName().getString() + " on Bob:");
        // Captures Bob; the original entity is marked removed but stays in the level's entity
        // list.
        crate.getItem().interactLivingEntity(crate, player, shulker, InteractionHand.MAIN_HAND);
        report(player, crate);
        System.out.println("Using it on top of the block at 10, 64, -3:");
        // Clicking the UP face releases the shulker into the block above the clicked one.
        crate.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(10, 64, -3), Direction.UP));
        report(player, crate);

        // Index 1 because entities are appended in order: the discarded Bob still sits at 0 and
        // the release added the new shulker after him.
        Shulker released = (Shulker) level.getAllEntities().get(1);
        System.out.printf("%s stands at %s, %s, %s with %s health; the crate's damage is %d.%n",
                released.getCustomName().getString(), released.getX(), released.getY(), released.getZ(),
                released.getHealth(), crate.getDamageValue());
    }

    /** Prints the messages sent since the last report, then the crate's tooltip. */
    private static void report(ServerPlayer player, ItemStack crate) {
        player.getMessages().forEach(message -> System.out.println("  " + message.getString()));
        // Cleared so the next report shows only the messages sent after this one.
        player.getMessages().clear();
        crate.getItem().appendHoverText(crate, null, null, line -> System.out.println("  | " + line.getString()), null);
    }
}
