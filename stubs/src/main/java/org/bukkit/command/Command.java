// Stand-in for the Bukkit API's command of a plugin.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command
{
    private final String name;
    private final JavaPlugin plugin;
    private CommandExecutor executor;

    public Command(final String name, final JavaPlugin plugin) {
        this.name = name;
        this.plugin = plugin;
    }

    public String getName() {
        return this.name;
    }

    public void setExecutor(final CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(final CommandSender sender, final String label, final String[] args) {
        try {
            if (this.plugin.isEnabled()) {
                // The boolean result is ignored; Bukkit sends the command's usage when it is
                // false.
                this.executor.onCommand(sender, this, label, args);
            }
            else {
                sender.sendMessage("/" + label + " is refused: its plugin is disabled");
            }
        }
        catch (final RuntimeException e) {
            sender.sendMessage("An internal error occurred while running /" + label);
        }
    }
}
