// Stand-in for the game: the 16 dye colours, with ids 0 to 15.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public int getId() {
        return ordinal();
    }

    public static DyeColor byId(int id) {
        return values()[id];
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
