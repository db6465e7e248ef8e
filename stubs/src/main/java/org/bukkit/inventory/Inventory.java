// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return name;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return items;
	}
}
