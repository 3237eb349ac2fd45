/*
 * Lifts the ban on the player named by the first argument and ignores any further arguments; only
 * senders holding server.unban may do this. The broadcast-unban flag chooses the announcement.
 * When it is set, everyone gets the configured template. When it is not, only online holders of
 * server.viewmod get a fixed staff line. Both modes send the syntax hint when there are no
 * arguments.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class UnbanCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.unban")) {
			if (plugin.getConfig().getBoolean("broadcast-unban")) {
				if (args.length == 0) {
					sender.sendMessage("§cSyntax : /unban <player>");
				} else {
					// The lookup by name returns an OfflinePlayer, so players who are not online
					// can be unbanned.
					OfflinePlayer otarget = Bukkit.getOfflinePlayer(args[0]);
					otarget.setBanned(false);
					// %player and %sender are filled, e.g. sender Alice unbanning Bob.
					String unbanbroad = plugin.getConfig().getString("unban-broadcast-message")
							.replace("%player", otarget.getName()).replace("%sender", sender.getName());
					Bukkit.broadcastMessage(unbanbroad);
				}
			} else {
				if (args.length != 0) {
					OfflinePlayer otarget = Bukkit.getOfflinePlayer(args[0]);
					otarget.setBanned(false);
					// In this branch the sender's name is used as is, with no console-name
					// replacement.
					for (Player p : Bukkit.getOnlinePlayers()) {
						if (p.hasPermission("server.viewmod")) {
							p.sendMessage(
									"§7[§cMOD§7] §2Staff " + sender.getName() + "§7: §eUnban -> §9" + otarget.getName());
						}
					}
					return true;
				} else {
					sender.sendMessage("§cSyntax : /unban <player>");
				}
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		return true;
	}

}
