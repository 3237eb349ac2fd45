package com.lannovio.ban;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Opens an online player's ender chest to the sender, as /invsee opens the inventory.
 */
public class EnderseeCommandExecutor extends InvseeCommandExecutor {

	@Override
	String permission() {
		// Only this and inventory() differ from /invsee; the syntax and not-online checks are
		// shared.
		return "server.endersee";
	}

	@Override
	Inventory inventory(Player target) {
		return target.getEnderChest();
	}

}
