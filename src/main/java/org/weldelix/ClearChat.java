/*
 * Plugin entry point: on enable it stores itself in a static instance, gives each of its three
 * commands a new cmd executor, then disables itself if no plugin named WeldeLix is loaded. It logs
 * its version on enable and on disable.
 */
package org.weldelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ClearChat extends JavaPlugin
{
    private static ClearChat clearchat;

    public void onEnable() {
        // Assigned first, so getInstance returns this object from here on; before onEnable runs it
        // returns null.
        ClearChat.clearchat = this;
        getLogger().info("v" + getDescription().getVersion() + " Successfully enabled");
        this.getCommand("clearplayerchat").setExecutor(new cmd(this));
        this.getCommand("clearchat").setExecutor(new cmd(this));
        this.getCommand("weldelix").setExecutor(new cmd(this));
        if (Bukkit.getServer().getPluginManager().getPlugin("WeldeLix") == null) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED + "Disabled due to no dependancy found");
            Bukkit.getServer().getPluginManager().disablePlugin(this);
            return;
        }
    }

    public void onDisable() {
        getLogger().info("v" + getDescription().getVersion() + " Successfully disabled");
    }

    public static ClearChat getInstance() {
        return ClearChat.clearchat;
    }
}
