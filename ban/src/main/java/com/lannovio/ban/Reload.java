/*
 * Reloads the plugin's config for senders holding ban.reload and otherwise sends the configured
 * no-permission message.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Reload implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("ban.reload")) {
			plugin.reloadConfig();
			// Read after reloadConfig, so the success text comes from the freshly loaded file.
			sender.sendMessage(plugin.getConfig().getString("reload-sucessfull"));
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
