/*
 * Tells a sender holding server.ip the address that a named online player is connected from,
 * filled into the ip-of-player message in place of %player and %ip.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class IPCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.ip")) {
			if (args.length != 1) {
				sender.sendMessage("§cSyntax : /ip <player>");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(plugin.getConfig().getString("that-player-is-not-online"));
				} else {
					String ip = target.getAddress().getAddress().getHostAddress();
					sender.sendMessage(plugin.getConfig().getString("ip-of-player").replace("%player", target.getName()).replace("%ip", ip));
				}
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
