// Stand-in for the game: a player on the server, which keeps the system messages it is sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
    private final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
