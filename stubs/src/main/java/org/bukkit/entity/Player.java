// Stand-in for the Bukkit API, not the real server: an online player, whose messages are printed.
package org.bukkit.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class Player extends OfflinePlayer implements CommandSender {
	private final InetSocketAddress address;
	private final Inventory inventory;
	private final Inventory enderChest;

	public Player(Server server, String name, InetSocketAddress address) {
		super(server, name);
		this.address = address;
		this.inventory = new Inventory(name + "'s inventory");
		this.enderChest = new Inventory(name + "'s ender chest");
	}

	public void sendMessage(String message) {
		print("[" + getName() + "] " + message);
	}

	/** Nobody declares a permission here, so only operators hold one. */
	public boolean hasPermission(String permission) {
		// Bukkit also grants permissions whose default is true to every player.
		return isOp();
	}

	public void kickPlayer(String message) {
		// No kick or quit event is fired, unlike Bukkit.
		leave();
		print(getName() + " was kicked: " + message);
	}

	/** The offline-mode UUID, derived from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	// The stand-in has no world, so a player keeps the state that a new player starts with.
	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public boolean isFlying() {
		return false;
	}

	public int getFoodLevel() {
		return 20;
	}

	public float getSaturation() {
		return 5.0f;
	}

	public double getHealth() {
		return 20.0;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public void openInventory(Inventory inventory) {
		print("[" + getName() + "] sees " + inventory.getTitle());
	}

	/** Prints the strings that the message holds, each read as a proxy reads them. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered");
		}
		StringBuilder line = new StringBuilder("[" + getName() + "] " + channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				line.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		print(line.toString());
	}
}
