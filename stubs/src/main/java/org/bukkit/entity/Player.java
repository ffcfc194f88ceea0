// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
    public Player(final String name, final boolean op, final String nodes) {
        super(name, op, nodes);
    }
}
