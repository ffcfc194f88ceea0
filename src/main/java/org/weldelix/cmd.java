/*
 * Handles three chat commands for a Bukkit server. onCommand picks a branch by command name and
 * checks a permission node built from StringUtils.PrefixNode() plus a fixed suffix. It then either
 * clears chats through the MaxCore MessageUtils singleton or prints help text. Every reply starts
 * with the same colorized prefix. The MaxCore singletons are fetched on each use, so no shared
 * state is kept between calls.
 */
package org.weldelix;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.maxcore.api.MaxCore;
import org.maxcore.api.utils.MessageUtils;
import org.maxcore.api.utils.StringUtils;

/**
 * Bukkit calls this executor for each registered command it is bound to, and the command name
 * decides which branch runs.
 */
public class cmd implements CommandExecutor
{
    MaxCore max;
    /**
     * Static, so the last constructed instance's ClearChat is the one held for all instances.
     */
    private static ClearChat clearchat;

    /**
     * Takes the MaxCore singleton at construction, so MaxCore must already be initialised when
     * this executor is created.
     */
    public cmd(final ClearChat clearChat) {
        this.max = MaxCore.getInstance();
        cmd.clearchat = clearChat;
    }

    /**
     * Returns true for every recognised command, even on refusal or bad input, so Bukkit prints no
     * usage text. Only an unknown command name returns false.
     */
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (command.getName().equalsIgnoreCase("clearplayerchat")) {
            if (!sender.hasPermission(this.strings().PrefixNode() + "ClearChat.clearplayerchat")) {
                sender.sendMessage(this.strings().nopermmsg(this.prefix() + "&4"));
                return true;
            }
            // With no arguments the sender clears their own chat. This works for console senders
            // too, since MessageUtils receives the CommandSender directly.
            if (args.length == 0) {
                this.msgutil().clearpchat(sender);
                String send;
                if (sender instanceof Player) {
                    send = sender.getName();
                }
                else {
                    send = "Console";
                }
                sender.sendMessage(this.prefix() + this.strings().colorize("&aSuccessfully cleared your own chat"));
                return true;
            }
            if (args.length == 1) {
                // Bukkit resolves the name against online players and yields null when nobody
                // matches, which the check below handles.
                final Player target = Bukkit.getServer().getPlayer(args[0]);
                if (!sender.hasPermission(this.strings().PrefixNode() + "ClearChat.clearplayerchat")) {
                    sender.sendMessage(this.strings().nopermmsg(this.prefix() + "&4"));
                    return true;
                }
                if (target == null) {
                    sender.sendMessage(this.strings().colorize(this.prefix() + "&4Player not found"));
                    return true;
                }
                // The name shown to the target, where any non-player sender (console, command
                // block) appears as "Console".
                String send;
                if (sender instanceof Player) {
                    send = sender.getName();
                }
                else {
                    send = "Console";
                }
                // Clearing goes ahead only when the target or the sender is an operator. For
                // example, an op may clear a non-op, and a non-op may clear an op. When neither is
                // an operator, the sender gets the refusal message.
                if (!target.isOp() && !sender.isOp()) {
                    if (!target.isOp() && sender.isOp()) {
                        this.msgutil().clearpchat(target);
                        target.sendMessage(this.prefix() + this.strings().colorize("&aYour chat has been cleared by &6" + send));
                        sender.sendMessage(this.prefix() + this.strings().colorize("&aSuccessfully cleared " + target.getName() + " chat"));
                        return true;
                    }
                    sender.sendMessage(this.prefix() + this.strings().colorize("&4You can't clear that player's chat"));
                    return true;
                }
                else {
                    this.msgutil().clearpchat(target);
                    target.sendMessage(this.prefix() + this.strings().colorize("&aYour chat has been cleared by &6" + send));
                    sender.sendMessage(this.prefix() + this.strings().colorize("&aSuccessfully cleared " + target.getName() + " chat"));
                }
            }
            // Two or more arguments reach here and end with no reply.
            return true;
        }
        else if (command.getName().equalsIgnoreCase("clearchat")) {
            if (!sender.hasPermission(this.strings().PrefixNode() + "ClearChat.clearchat")) {
                sender.sendMessage(this.strings().nopermmsg(this.prefix() + "&4"));
                return true;
            }
            // Each online player is cleared one at a time before the broadcast, so the
            // announcement lands after the cleared lines.
            for (final Player player : Bukkit.getOnlinePlayers()) {
                this.msgutil().clearpchat(player);
            }
            String send;
            if (sender instanceof Player) {
                send = sender.getName();
            }
            else {
                send = "Console";
            }
            // Broadcast goes to every online player, naming the sender or "Console".
            Bukkit.broadcastMessage(this.prefix() + this.strings().colorize("&aChat has been cleared by &6" + send));
            return true;
        }
        else if (command.getName().equalsIgnoreCase("weldelix")) {
            // The whole weldelix command is gated by the clearchat node. "help" also needs the
            // maxhelp node, and "reload" adds no check of its own.
            if (!sender.hasPermission(this.strings().PrefixNode() + "ClearChat.clearchat")) {
                sender.sendMessage(this.strings().nopermmsg(this.prefix() + "&4"));
                return true;
            }
            // With no subcommand, only the usage lines for help and reload are shown.
            if (args.length == 0) {
                sender.sendMessage(this.prefix() + this.strings().colorize("&7/max help : &ewill help you to all commands"));
                sender.sendMessage(this.prefix() + this.strings().colorize("&7/max reload : &ewill reloads the plugin's config"));
                return true;
            }
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("help")) {
                    if (!sender.hasPermission(this.strings().PrefixNode() + "ClearChat.maxhelp")) {
                        sender.sendMessage(this.strings().nopermmsg(this.prefix() + "&4"));
                        return true;
                    }
                    sender.sendMessage(this.prefix() + this.strings().colorize("&7/clearchat : &eclear all player's chat"));
                    sender.sendMessage(this.prefix() + this.strings().colorize("&7/clearplayerchat : &eclears your own chat"));
                    sender.sendMessage(this.prefix() + this.strings().colorize("&7/clearplayerchat  <player> : &eclears certain player's chat"));
                    return true;
                }
                else if (args[0].equalsIgnoreCase("reload")) {
                    sender.sendMessage(this.prefix() + this.strings().colorize("&aThis command would be available at next version"));
                    return true;
                }
                else {
                    sender.sendMessage(this.prefix() + this.strings().colorize("&4Command not found"));
                    return true;
                }
            }
            else {
                // More than one argument is silently accepted.
                return true;
            }
        }
        else {
            // Returning false lets Bukkit show the command's usage from its registration.
            return false;
        }
    }

    private MessageUtils msgutil() {
        return MessageUtils.getInstance();
    }

    private StringUtils strings() {
        return StringUtils.getInstance();
    }

    /**
     * Rebuilt and colorized on every call rather than cached, so each message costs one extra
     * colorize call.
     */
    private String prefix() {
        return this.strings().colorize("&8[&cWeldeLix&8] &r");
    }
}
