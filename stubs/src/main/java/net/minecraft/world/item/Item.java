// Stand-in for the game: an item, built from its properties, with the game's plain defaults.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Item keeps the durability, components and id set on Properties; durability here only stores the
 * number, while the game's builder also adds damage components and limits the stack to one.
 */
public class Item {
    final int maxDamage;
    final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
        components = properties.components;
        id = properties.id;
    }

    /** The translated name, from the id as item.<namespace>.<path>. */
    public Component getName() {
        return Component.translatable("item." + id.identifier().namespace() + "." + id.identifier().path());
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void appendHoverText(
            ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> textConsumer, TooltipFlag flag) {
    }

    public boolean isFoil(ItemStack stack) {
        // Never glints in this stub, unlike the game, where an enchanted stack does.
        return false;
    }

    public interface TooltipContext {
    }

    public static final class Properties {
        private int maxDamage;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private ResourceKey<Item> id;

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /** Enchanting is not part of this stand-in. */
        public Properties enchantable(int value) {
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
