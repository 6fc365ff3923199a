// Stand-in for the game: a player, with its abilities, inventory and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Menu containerMenu = new Menu();
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(level);
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public static final class Abilities {
        /** True in creative mode. */
        public boolean instabuild;
    }

    /** No client is told of changes here. */
    public static final class Inventory {
        public void setChanged() {
        }
    }

    public static final class Menu {
        public void broadcastChanges() {
        }
    }
}
