/*
 * onCommand checks, in order, the permission, exactly one argument, a player sender and an online
 * target, and answers the first check that fails; permission() and inventory() are the two hooks
 * EnderseeCommandExecutor overrides to reuse this flow for the ender chest.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

/**
 * Opens an online player's inventory to the sender, who must be a player to see it.
 */
public class InvseeCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission(permission())) {
			if (args.length != 1) {
				sender.sendMessage("§cSyntax : /" + cmd.getName() + " <player>");
			} else if (!(sender instanceof Player)) {
				sender.sendMessage("§cOnly a player can do that.");
			} else {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					sender.sendMessage(plugin.getConfig().getString("that-player-is-not-online"));
				} else {
					((Player) sender).openInventory(inventory(target));
				}
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

	String permission() {
		return "server.invsee";
	}

	Inventory inventory(Player target) {
		return target.getInventory();
	}

}
