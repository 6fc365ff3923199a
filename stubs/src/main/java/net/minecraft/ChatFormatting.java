// Stand-in for the game: the text formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE, ITALIC, GRAY, DARK_GRAY
}
