/*
 * Item behavior for a crate that holds at most one shulker, stored in a data component on its
 * stack. Right-clicking a shulker with an empty crate copies the shulker's color, health and name
 * onto the stack and removes the entity. Using a filled crate on a block face spawns a new shulker
 * with those values in the adjacent block, resets the component to empty and costs one durability
 * outside creative. The tooltip and glint both read the same component, and every state change
 * runs only on the server.
 */
package com.calnelia.shulkertransporter.item;

import com.calnelia.shulkertransporter.component.CapturedShulker;
import com.calnelia.shulkertransporter.component.ModComponents;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;

public final class ShulkerCaptureCrateItem extends Item {
    public ShulkerCaptureCrateItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(
            ItemStack stack,
            Player player,
            LivingEntity target,
            InteractionHand hand
    ) {
        // Any other entity gets PASS, so normal interaction handling continues.
        if (!(target instanceof Shulker shulker)) {
            return InteractionResult.PASS;
        }

        CapturedShulker current = getCapturedShulker(stack);
        // A filled crate refuses a second capture instead of overwriting the stored shulker.
        if (current.containsShulker()) {
            sendMessage(player, "message.shulker_transporter.crate_full");
            return InteractionResult.FAIL;
        }

        // The client returns SUCCESS without changes; capture, removal, sounds and messages happen
        // only on the server.
        if (!player.level().isClientSide()) {
            Optional<DyeColor> color = shulker.getVariant();
            // An undyed shulker has no variant and is stored as -1; a dyed one stores its dye's
            // numeric id.
            int colorId = color.map(DyeColor::getId).orElse(-1);
            // Only the plain text of a custom name is kept, so its styling is lost; an unnamed
            // shulker stores an empty string.
            String customName = shulker.hasCustomName() ? shulker.getCustomName().getString() : "";
            CapturedShulker captured = new CapturedShulker(colorId, shulker.getHealth(), customName);

            // In creative the passed stack is not kept, so the filled copy is put into the hand explicitly.
            if (player instanceof ServerPlayer serverPlayer && serverPlayer.getAbilities().instabuild) {
                ItemStack filledCarrier = stack.copy();
                filledCarrier.set(ModComponents.CAPTURED_SHULKER, captured);
                serverPlayer.setItemInHand(hand, filledCarrier);
                // Marking the inventory changed and broadcasting the menu pushes the replaced hand
                // item to the client.
                serverPlayer.getInventory().setChanged();
                serverPlayer.containerMenu.broadcastChanges();
            } else {
                stack.set(ModComponents.CAPTURED_SHULKER, captured);
            }

            // Discard removes the entity outright, so no death or drops occur; it runs only after
            // the stack already holds the data.
            shulker.discard();

            player.level().playSound(
                    null,
                    player.blockPosition(),
                    SoundEvents.SHULKER_CLOSE,
                    SoundSource.PLAYERS,
                    0.9F,
                    0.9F
            );
            player.level().playSound(
                    null,
                    player.blockPosition(),
                    SoundEvents.ENDERMAN_TELEPORT,
                    SoundSource.PLAYERS,
                    0.45F,
                    1.35F
            );
            sendMessage(player, "message.shulker_transporter.captured");
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack stack = context.getItemInHand();
        CapturedShulker captured = getCapturedShulker(stack);
        // An empty crate passes, so normal block use continues.
        if (!captured.containsShulker()) {
            return InteractionResult.PASS;
        }

        // On the client it returns SUCCESS without spawning; the server does the release.
        if (!(context.getLevel() instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        // The shulker goes into the block next to the clicked face; for example, clicking the top
        // of a block at y=64 targets y=65.
        BlockPos spawnPos = context.getClickedPos().relative(context.getClickedFace());
        // If the registry lookup gives null, or the created entity is not a shulker, the release
        // fails with FAIL and the crate stays filled.
        EntityType<?> shulkerType = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("shulker"));
        if (shulkerType == null) {
            return InteractionResult.FAIL;
        }

        // Created with the bucket spawn reason but not yet added to the world.
        Entity created = shulkerType.create(serverLevel, EntitySpawnReason.BUCKET);
        if (!(created instanceof Shulker shulker)) {
            return InteractionResult.FAIL;
        }

        // Adding 0.5 to x and z centers the shulker in the target block; y stays at the block's
        // floor.
        shulker.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5);
        // Health is clamped between 1 and the new shulker's max health; for example, a stored 45
        // becomes the max and a stored 0 becomes 1.
        shulker.setHealth(Math.max(1.0F, Math.min(shulker.getMaxHealth(), captured.health())));
        if (!captured.customName().isBlank()) {
            shulker.setCustomName(Component.literal(captured.customName()));
        }
        // Negative ids, including -1 for undyed, give no variant; non-negative ids are turned back
        // into a dye color.
        shulker.setVariant(Optional.of(captured.colorId()).filter(id -> id >= 0).map(DyeColor::byId));

        // If the shulker would collide there, the release fails and the crate keeps its contents,
        // since nothing has been changed yet.
        if (!serverLevel.noCollision(shulker)) {
            sendMessage(context.getPlayer(), "message.shulker_transporter.no_room");
            return InteractionResult.FAIL;
        }

        serverLevel.addFreshEntity(shulker);
        // The crate is emptied only after the entity is added, so none of the failure paths above
        // clear it.
        stack.set(ModComponents.CAPTURED_SHULKER, CapturedShulker.EMPTY);

        serverLevel.playSound(
                null,
                spawnPos,
                SoundEvents.SHULKER_OPEN,
                SoundSource.PLAYERS,
                0.9F,
                1.0F
        );
        serverLevel.playSound(
                null,
                spawnPos,
                SoundEvents.SHULKER_TELEPORT,
                SoundSource.PLAYERS,
                0.45F,
                1.2F
        );

        Player player = context.getPlayer();
        // Durability drops by one only for server players outside creative; a release with no
        // player costs nothing. The break callback does nothing.
        if (player instanceof ServerPlayer serverPlayer && !serverPlayer.getAbilities().instabuild) {
            stack.hurtAndBreak(1, serverLevel, serverPlayer, item -> {
            });
        }

        sendMessage(player, "message.shulker_transporter.released");
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            Item.TooltipContext context,
            TooltipDisplay display,
            Consumer<Component> textConsumer,
            TooltipFlag flag
    ) {
        CapturedShulker captured = getCapturedShulker(stack);
        textConsumer.accept(Component.translatable("tooltip.shulker_transporter.lore")
                .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));

        if (captured.containsShulker()) {
            // A blank stored name falls back to the translated generic shulker name.
            String containedName = captured.customName().isBlank()
                    ? Component.translatable("entity.minecraft.shulker").getString()
                    : captured.customName();
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.contains", containedName)
                    .withStyle(ChatFormatting.GRAY));
            // Health is rounded to a whole number and shown against a fixed 30; for example, a
            // stored 17.6 shows as 18 of 30.
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.health", Math.round(captured.health()), 30)
                    .withStyle(ChatFormatting.DARK_GRAY));
        } else {
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.empty")
                    .withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // A filled crate always glints; an empty one uses the default item glint rule.
        return getCapturedShulker(stack).containsShulker() || super.isFoil(stack);
    }

    private static CapturedShulker getCapturedShulker(ItemStack stack) {
        // A stack without the component is treated as an empty crate.
        return stack.getOrDefault(ModComponents.CAPTURED_SHULKER, CapturedShulker.EMPTY);
    }

    private static void sendMessage(Player player, String translationKey) {
        // Only server-side players get the message; a null or client-side player gets nothing.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(Component.translatable(translationKey));
        }
    }
}
