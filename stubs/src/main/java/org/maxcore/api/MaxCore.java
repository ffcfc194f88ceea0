// Stand-in for the MaxCore API and, by the stubs jar's plugin.yml, for the WeldeLix plugin.
package org.maxcore.api;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MaxCore extends JavaPlugin
{
    public static MaxCore getInstance() {
        return (MaxCore)Bukkit.getServer().getPluginManager().getPlugin("WeldeLix");
    }
}
