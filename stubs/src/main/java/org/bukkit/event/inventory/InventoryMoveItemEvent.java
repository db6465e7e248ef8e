// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;

public class InventoryMoveItemEvent extends Cancellable {
}
