// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public class Bukkit {
    public static Server server;

    /**
     * Other ids give null; Bukkit always returns an OfflinePlayer.
     */
    public static Player getOfflinePlayer(UUID id) {
        return server.player.getUniqueId().equals(id) ? server.player : null;
    }

    public static void broadcastMessage(String message) {
        server.player.sendMessage(message);
    }
}
