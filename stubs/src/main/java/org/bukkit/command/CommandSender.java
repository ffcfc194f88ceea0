// Stand-in for the Bukkit API's CommandSender: prints each message it gets as "[<name>] <message>".
package org.bukkit.command;

import java.util.List;

public class CommandSender
{
    private final String name;
    private final boolean op;
    private final List<String> nodes;

    public CommandSender(final String name, final boolean op, final String nodes) {
        this.name = name;
        this.op = op;
        this.nodes = List.of(nodes.split(","));
    }

    public String getName() {
        return this.name;
    }

    public boolean isOp() {
        return this.op;
    }

    public boolean hasPermission(final String node) {
        // Ops pass every node; Bukkit denies ops a node whose default is false.
        return this.op || this.nodes.contains(node);
    }

    public void sendMessage(final String message) {
        System.out.println("[" + this.name + "] " + message);
    }
}
