// Stand-in for the game: a stack of one item, with its own components and damage.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int damage;
    private boolean empty;

    /** Starts with the item's component defaults. */
    public ItemStack(Item item) {
        this.item = item;
        components = new HashMap<>(item.components);
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return empty;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.components.putAll(components);
        copy.damage = damage;
        copy.empty = empty;
        return copy;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    public int getDamageValue() {
        return damage;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    /** The stack breaks, and is then empty, when its damage reaches the item's durability. */
    public void hurtAndBreak(int amount, ServerLevel level, ServerPlayer player, Consumer<Item> onBreak) {
        damage += amount;
        if (damage >= item.maxDamage) {
            empty = true;
            onBreak.accept(item);
        }
    }
}
