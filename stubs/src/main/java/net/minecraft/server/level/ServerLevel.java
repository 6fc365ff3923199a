// Stand-in for the game: the server's world, holding its entities and solid blocks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solidBlocks = new HashSet<>();

    public ServerLevel() {
        super(false);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> getAllEntities() {
        return entities;
    }

    public void setSolid(BlockPos pos) {
        solidBlocks.add(pos);
    }

    /** False where the entity's block is solid or another entity, not removed, stands in it. */
    public boolean noCollision(Entity entity) {
        BlockPos pos = entity.blockPosition();
        return !solidBlocks.contains(pos) && entities.stream()
                .noneMatch(other -> other != entity && !other.isRemoved() && other.blockPosition().equals(pos));
    }
}
