/*
 * Stores one shulker on an item stack and releases it later. Right-clicking a shulker copies its
 * colour, health and custom name into the CAPTURED_SHULKER component and removes the entity. Using
 * the item on a block builds a new shulker from that record beside the clicked face, then resets
 * the component to EMPTY and costs one durability. The tooltip and glint read the same component
 * through getCapturedShulker, so a stack without it behaves as an empty crate. Data changes and
 * chat messages happen only on the server side.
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
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        if (!(target instanceof Shulker shulker)) {
            return InteractionResult.PASS;
        }

        // A full crate refuses a second capture, so a stored shulker is never overwritten.
        CapturedShulker current = getCapturedShulker(stack);
        if (current.containsShulker()) {
            sendMessage(player, "message.shulker_transporter.crate_full");
            return InteractionResult.FAIL;
        }

        // Only the server writes the component and discards the entity; the client skips this
        // block but still returns SUCCESS.
        if (!player.level().isClientSide()) {
            Optional<DyeColor> color = shulker.getVariant();
            // An uncoloured shulker is stored as -1, which useOn turns back into an empty variant.
            int colorId = color.map(DyeColor::getId).orElse(-1);
            // A missing name is stored as an empty string, which useOn and the tooltip treat as no
            // name through isBlank.
            String customName = shulker.hasCustomName() ? shulker.getCustomName().getString() : "";
            stack.set(ModComponents.CAPTURED_SHULKER, new CapturedShulker(colorId, shulker.getHealth(), customName));
            shulker.discard();
            player.level().playSound(null, player.blockPosition(), SoundEvents.SHULKER_CLOSE, SoundSource.PLAYERS, 0.9F, 0.9F);
            player.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 0.45F, 1.35F);
            sendMessage(player, "message.shulker_transporter.captured");
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        ItemStack stack = context.getItemInHand();
        CapturedShulker captured = getCapturedShulker(stack);
        if (!captured.containsShulker()) {
            return InteractionResult.PASS;
        }

        // On the client nothing is spawned; the crate stays full there and the work is left to the
        // server.
        if (!(context.getLevel() instanceof ServerLevel serverLevel)) {
            return InteractionResult.SUCCESS;
        }

        // The shulker goes into the block next to the clicked face, so clicking the top of a block
        // at y 64 targets y 65.
        BlockPos spawnPos = context.getClickedPos().relative(context.getClickedFace());
        EntityType<?> shulkerType = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.withDefaultNamespace("shulker"));
        if (shulkerType == null) {
            return InteractionResult.FAIL;
        }

        Entity created = shulkerType.create(serverLevel, EntitySpawnReason.BUCKET);
        if (!(created instanceof Shulker shulker)) {
            return InteractionResult.FAIL;
        }

        // Centred in the block on x and z and resting on its bottom edge.
        shulker.setPos(spawnPos.getX() + 0.5D, spawnPos.getY(), spawnPos.getZ() + 0.5D);
        // Clamps stored health into the range from 1 to the new shulker's maximum, so a stored 0.4
        // becomes 1 and a value above the maximum becomes the maximum.
        shulker.setHealth(Math.max(1.0F, Math.min(shulker.getMaxHealth(), captured.health())));
        if (!captured.customName().isBlank()) {
            shulker.setCustomName(Component.literal(captured.customName()));
        }
        shulker.setVariant(Optional.of(captured.colorId()).filter(id -> id >= 0).map(DyeColor::byId));

        // If the space is blocked, the method returns before the entity is added or the crate is
        // cleared, so the player keeps the shulker and can try elsewhere.
        if (!serverLevel.noCollision(shulker)) {
            sendMessage(context.getPlayer(), "message.shulker_transporter.no_room");
            return InteractionResult.FAIL;
        }

        serverLevel.addFreshEntity(shulker);
        // The crate is emptied only after the entity is added, so every earlier failure leaves the
        // stored data intact.
        stack.set(ModComponents.CAPTURED_SHULKER, CapturedShulker.EMPTY);
        serverLevel.playSound(null, spawnPos, SoundEvents.SHULKER_OPEN, SoundSource.PLAYERS, 0.9F, 1.0F);
        serverLevel.playSound(null, spawnPos, SoundEvents.SHULKER_TELEPORT, SoundSource.PLAYERS, 0.45F, 1.2F);

        Player player = context.getPlayer();
        // Players with instabuild, as in creative mode, take no durability loss; the empty
        // callback does nothing when the item breaks.
        if (player instanceof ServerPlayer serverPlayer && !serverPlayer.getAbilities().instabuild) {
            stack.hurtAndBreak(1, serverLevel, serverPlayer, item -> {
            });
        }
        sendMessage(player, "message.shulker_transporter.released");
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> textConsumer, TooltipFlag flag) {
        CapturedShulker captured = getCapturedShulker(stack);
        textConsumer.accept(Component.translatable("tooltip.shulker_transporter.lore").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC));
        if (captured.containsShulker()) {
            String containedName = captured.customName().isBlank()
                    ? Component.translatable("entity.minecraft.shulker").getString()
                    : captured.customName();
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.contains", containedName).withStyle(ChatFormatting.GRAY));
            // 30 is the shulker's base maximum health
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.health", Math.round(captured.health()), 30).withStyle(ChatFormatting.DARK_GRAY));
        } else {
            textConsumer.accept(Component.translatable("tooltip.shulker_transporter.empty").withStyle(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Glows whenever a shulker is stored, otherwise falls back to the default glint rule.
        return getCapturedShulker(stack).containsShulker() || super.isFoil(stack);
    }

    private static CapturedShulker getCapturedShulker(ItemStack stack) {
        // A stack lacking the component reads as EMPTY, so callers never handle a missing value.
        return stack.getOrDefault(ModComponents.CAPTURED_SHULKER, CapturedShulker.EMPTY);
    }

    private static void sendMessage(Player player, String translationKey) {
        // A null player or a non-server player gets no message, because the instanceof check fails
        // for both.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.sendSystemMessage(Component.translatable(translationKey));
        }
    }
}
