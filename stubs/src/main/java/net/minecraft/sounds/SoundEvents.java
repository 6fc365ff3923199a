// Stand-in for the game: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Only the four sounds the mod plays exist here.
 */
public final class SoundEvents {
    public static final SoundEvent SHULKER_CLOSE = of("entity.shulker.close");
    public static final SoundEvent SHULKER_OPEN = of("entity.shulker.open");
    public static final SoundEvent SHULKER_TELEPORT = of("entity.shulker.teleport");
    public static final SoundEvent ENDERMAN_TELEPORT = of("entity.enderman.teleport");

    private SoundEvents() {
    }

    private static SoundEvent of(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
