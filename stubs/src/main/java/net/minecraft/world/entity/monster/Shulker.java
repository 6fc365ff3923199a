// Stand-in for the game: a shulker, with 30 health and an optional dye colour.
package net.minecraft.world.entity.monster;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;

public final class Shulker extends LivingEntity {
    private Optional<DyeColor> variant = Optional.empty();

    public Shulker(Level level) {
        super(level);
    }

    @Override
    public float getMaxHealth() {
        return 30.0F;
    }

    public Optional<DyeColor> getVariant() {
        return variant;
    }

    public void setVariant(Optional<DyeColor> variant) {
        this.variant = variant;
    }
}
