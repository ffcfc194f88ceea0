// Stand-in for the Bukkit API's Bukkit class.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public final class Bukkit
{
    static Server server;

    public static Server getServer() {
        return Bukkit.server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return Bukkit.server.players.values();
    }

    /**
     * Players only; Bukkit also sends it to the console.
     */
    public static void broadcastMessage(final String message) {
        for (final Player player : Bukkit.getOnlinePlayers()) {
            player.sendMessage(message);
        }
    }
}
