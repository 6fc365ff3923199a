// Stand-in for the game: which tooltip parts are hidden.
package net.minecraft.world.item.component;

public final class TooltipDisplay {
}
