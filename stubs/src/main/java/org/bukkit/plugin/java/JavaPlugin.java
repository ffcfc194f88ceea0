// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private PluginDescriptionFile description;
    private boolean enabled;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void init(final PluginDescriptionFile description) {
        this.description = description;
        description.getCommands().forEach((name, entry) -> {
            final Command command = new Command(name, this);
            this.commands.put(name, command);
            // Aliases must be a list here; Bukkit also accepts a single string.
            for (final String alias : entry == null ? List.<String>of() : (List<String>)entry.getOrDefault("aliases", List.of())) {
                this.commands.put(alias, command);
            }
        });
    }

    public PluginDescriptionFile getDescription() {
        return this.description;
    }

    public Logger getLogger() {
        return Server.logger(this.description.getName());
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                this.onEnable();
            }
            else {
                this.onDisable();
            }
        }
    }

    public Command getCommand(final String name) {
        return this.commands.get(name);
    }
}
