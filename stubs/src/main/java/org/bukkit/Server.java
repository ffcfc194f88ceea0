// Stand-in for a Bukkit server, and its plugin manager, that runs the commands typed on its input.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    /**
     * Named console; Bukkit's console sender is named CONSOLE.
     */
    private final CommandSender console = new CommandSender("console", true, "");

    // Prints each record as "<level> [<name>] <message>".
    public static Logger logger(final String name) {
        return new Logger(name, null)
        {
            public void log(final LogRecord record) {
                System.out.println(record.getLevel() + " [" + name + "] " + record.getMessage());
            }
        };
    }

    public Logger getLogger() {
        return Server.logger("Server");
    }

    /**
     * Returns the server itself; Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public JavaPlugin getPlugin(final String name) {
        return this.plugins.get(name);
    }

    public void disablePlugin(final JavaPlugin plugin) {
        plugin.setEnabled(false);
    }

    /**
     * Exact case-insensitive name only; Bukkit's getPlayer also matches name prefixes.
     */
    public Player getPlayer(final String name) {
        return this.players.get(name.toLowerCase());
    }

    private void loadPlugin(final File file) throws Exception {
        final URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
        final PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
        final JavaPlugin plugin = (JavaPlugin)loader.loadClass(description.getMain()).getConstructor().newInstance();
        plugin.init(description);
        this.plugins.put(description.getName(), plugin);
    }

    private void dispatch(final String line) {
        final String[] words = line.trim().split("\\s+");
        final CommandSender sender = words[0].equals("console") ? this.console : this.getPlayer(words[0]);
        final String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
        final Command command = this.plugins.values().stream().map(plugin -> plugin.getCommand(label)).filter(Objects::nonNull).findFirst().orElse(null);
        if (sender == null) {
            this.console.sendMessage(words[0] + " is not online");
        }
        else if (command == null) {
            sender.sendMessage("Unknown command");
        }
        else {
            command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(final String[] args) throws Exception {
        final Server server = new Server();
        Bukkit.server = server;
        for (final String arg : args) {
            if (arg.endsWith(".jar") || new File(arg).isDirectory()) {
                server.loadPlugin(new File(arg));
            }
            else {
                final String[] player = (arg + ":").split(":", -1);
                server.players.put(player[0].toLowerCase(), new Player(player[0], player[1].equals("op"), player[1]));
            }
        }
        server.plugins.values().forEach(plugin -> plugin.setEnabled(true));
        final Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.dispatch(in.nextLine());
        }
        server.plugins.values().forEach(server::disablePlugin);
    }
}
