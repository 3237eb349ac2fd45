/*
 * Joins the arguments with single spaces behind the configured broadcast-prefix and broadcasts the
 * line to every online player, once the sender holds server.broadcast and has given at least one
 * word.
 */
package com.lannovio.ban;

import com.google.common.base.Joiner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class BroadcastCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.broadcast")) {
			if (args.length == 0) {
				sender.sendMessage("§cSyntax : /broadcast <message>");
			} else {
				// '&' colour codes are turned into '§', in the prefix and in the message.
				String msg = plugin.getConfig().getString("broadcast-prefix") + Joiner.on(" ").join(args);
				// With the default prefix, /broadcast &aHello world goes out as "§7[§6Broadcast§7]
				// §aHello world".
				Bukkit.broadcastMessage(msg.replace("&", "§"));
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
