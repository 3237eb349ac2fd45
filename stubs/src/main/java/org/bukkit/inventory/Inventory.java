// Stand-in for the Bukkit API, not the real server: an inventory, known by its title.
package org.bukkit.inventory;

public class Inventory {
	private final String title;

	public Inventory(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
