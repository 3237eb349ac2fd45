/*
 * Shows a framed block of status details for one online player. The details are name, game mode,
 * flight, operator status, food level with saturation, and health. Only senders holding
 * server.whois see it; others receive the configured no-permission message. Exactly one argument
 * is required, otherwise the syntax hint is sent.
 */
package com.lannovio.ban;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WhoisCommandExecutor implements CommandExecutor {
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender.hasPermission("server.whois")) {
			if (args.length == 0) {
				sender.sendMessage("§cSyntax : /whois <player>");
			} else if (args.length == 1) {
				// Bukkit.getPlayer returns null when no online player matches, which selects the
				// not-online reply.
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					String notonline = plugin.getConfig().getString("that-player-is-not-online");
					sender.sendMessage(notonline);
				} else if (target != null) {
					sender.sendMessage("§6-----------------------------");
					sender.sendMessage("§6Name : §c" + target.getName());
					sender.sendMessage("§6Gamemode : §c" + target.getGameMode());
					sender.sendMessage("§6Flying : §c" + target.isFlying());
					sender.sendMessage("§6OP : §c" + target.isOp());
					// Food level is an int and saturation a float, so this prints like "20( +5.0
					// saturation )" apart from colour codes.
					sender.sendMessage("§6Food lvl : §c" + target.getFoodLevel() + "§7( §7+" + target.getSaturation() + "§7 saturation )");
					sender.sendMessage("§6Health lvl : §c" + target.getHealth());
					sender.sendMessage("§6-----------------------------");
				}
			} else {
				sender.sendMessage("§cSyntax : /whois <player>");
			}
		} else {
			sender.sendMessage(plugin.getConfig().getString("no-permission-message"));
		}
		// Returning true in every case keeps Bukkit from also printing the command's usage text.
		return true;
	}

}
