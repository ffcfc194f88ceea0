// Stand-in for the MaxCore API's MessageUtils.
package org.maxcore.api.utils;

import org.bukkit.entity.Player;

public class MessageUtils
{
    private static final MessageUtils instance = new MessageUtils();

    public static MessageUtils getInstance() {
        return MessageUtils.instance;
    }

    // Enough blank lines to fill a chat window.
    public void clearpchat(final Player player) {
        for (int i = 0; i < 100; i++) {
            player.sendMessage("");
        }
    }
}
