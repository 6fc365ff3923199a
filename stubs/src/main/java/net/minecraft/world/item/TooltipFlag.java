// Stand-in for the game: whether a tooltip shows advanced details.
package net.minecraft.world.item;

public interface TooltipFlag {
}
