/*
 * Relays a chat message from the sender to every online player holding server.viewmod. The sender
 * is tagged Staff when it holds that permission itself and Player otherwise. With no arguments it
 * sends the configured help text instead. Message texts come from the config of the plugin looked
 * up by name.
 */
package com.lannovio.ban;

import com.google.common.base.Joiner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ModCommandExecutor implements CommandExecutor {
	/**
	 * Fetched by name when this executor is constructed; its config supplies every configurable
	 * text used below.
	 */
	Plugin plugin = Bukkit.getPluginManager().getPlugin("ModeratorTools");
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String commandLabel, String[] args) {
		if (args.length == 0) {
			String helpmod = plugin.getConfig().getString("help-msg-mod");
			s.sendMessage(helpmod);
			return true;
		}
		if (args.length > 0) {
			// Arguments are rejoined with single spaces, e.g. ["need","help"] becomes "need help".
			String msg = Joiner.on(" ").join(args);
			if (s.hasPermission("server.viewmod")) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("server.viewmod")) {
						p.sendMessage(
								"§7[§cMOD§7] §2Staff " + s.getName().replace("CONSOLE", plugin.getConfig().getString("console-name")) + "§7: §e" + msg);
					}
				}
				return true;
			} else if (!s.hasPermission("server.viewmod")){
				// Senders without server.viewmod are not among the recipients below, so they get
				// this confirmation instead.
				String sendmod = plugin.getConfig().getString("message-was-send-to-mod");
				s.sendMessage(sendmod);
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("server.viewmod")) {
						p.sendMessage(
								"§7[§cMOD§7] §7Player " + s.getName().replace("CONSOLE", plugin.getConfig().getString("console-name")) + "§7: §e" + msg);
					}
				}
				return true;
			}
		}
		return true;
	}

}
