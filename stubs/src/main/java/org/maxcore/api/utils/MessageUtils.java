// Stand-in for the MaxCore API's MessageUtils.
package org.maxcore.api.utils;

import org.bukkit.command.CommandSender;

public class MessageUtils
{
    private static final MessageUtils instance = new MessageUtils();

    public static MessageUtils getInstance() {
        return MessageUtils.instance;
    }

    // Enough blank lines to fill a chat window.
    public void clearpchat(final CommandSender sender) {
        for (int i = 0; i < 100; i++) {
            sender.sendMessage("");
        }
    }
}
