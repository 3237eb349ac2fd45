/*
 * Replies with the UUID of the online player named by the single argument, for senders holding
 * server.uuid. Zero arguments, or more than one, get the syntax hint. A name matching no online
 * player gets the configured not-online message.
 */
package com.lannovio.ban;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class UUIDCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.uuid")) {
			if (args.length == 0) {
				sender.sendMessage("§cSyntax : /uuid <player>");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					String notonline = plugin.getConfig().getString("that-player-is-not-online");
					sender.sendMessage(notonline);
				} else if (target != null) {
					UUID uuid = target.getUniqueId();
					// In offline mode the server does not verify names with the account service,
					// so a warning is sent before the answer.
					if (!Bukkit.getOnlineMode()) {
						sender.sendMessage("§c§lThis server is in offline mode, so UUID may change !");
					}
					// Fills the config template, e.g. "%player -> %uuid" becomes "Steve -> "
					// followed by the dashed UUID text.
					sender.sendMessage(plugin.getConfig().getString("uuid-of-player").replace("%player", target.getName()).replace("%uuid", uuid.toString()));
				}
			} else {
				sender.sendMessage("§cSyntax : /uuid <player>");
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
