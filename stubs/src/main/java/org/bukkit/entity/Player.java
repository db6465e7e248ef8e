// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

	private final String name;
	private Inventory openInventory = new Inventory(36, "container.inventory");
	private Player killer;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Computed from the name alone here.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inv) {
		openInventory = inv;
		// Prints the window and filled slots as chat, unlike Bukkit.
		sendMessage("window " + inv.getName());
		ItemStack[] items = inv.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				sendMessage("slot " + i + ": " + items[i].getItemMeta().getDisplayName() + " " + items[i].getItemMeta().getLore());
			}
		}
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
