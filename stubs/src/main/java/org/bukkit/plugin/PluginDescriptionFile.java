// Stand-in for the Bukkit API's PluginDescriptionFile: a plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> yml;

    public PluginDescriptionFile(final InputStream in) {
        this.yml = new Yaml().load(in);
    }

    public String getName() {
        return (String)this.yml.get("name");
    }

    public String getVersion() {
        // A missing version gives "null"; Bukkit rejects a plugin.yml without one.
        return String.valueOf(this.yml.get("version"));
    }

    public String getMain() {
        return (String)this.yml.get("main");
    }

    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>)this.yml.getOrDefault("commands", Map.of());
    }
}
