/*
 * Handles the /stats command by opening a stats inventory built in Main. While that view is open
 * it keeps items in place: clicks and drops are cancelled when the inventory or view title is
 * "§cStats", the title both Main views use. Every inventory move event is cancelled.
 */
package net.minelor.GUI;

import net.minelor.maiin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class StatsGui implements Listener, CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player && cmd.getName().equalsIgnoreCase("stats")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;

				// With exactly one argument the sender's own stats open. With two, the second
				// argument names an online player to compare against. Nothing happens if that
				// player is offline or when no argument is given.
				if (args.length == 1) {
					Main.openStats(p);
				}else if (args.length == 2) {
					Player p2 = Bukkit.getPlayer(args[1]);
					if (p2 != null) {
						Main.openCompare(p, p2);
					}
				}else if (args.length > 2) {
					p.sendMessage("§6Stats §8- §3Mache §e/Stats <name> §3um deine eigenden §3Stats zu sehen !");
					p.sendMessage("§6Stats §8- §3Mache §e/Stats <Other> §3um deine Stats mit einen anderen zu vergleichen!");
				}
			}
		}
		return true;
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();

		if (p.getOpenInventory().getTitle().equalsIgnoreCase("§cStats")) {
			e.setCancelled(true);
		}else {
			e.setCancelled(false);
		}
	}

	@EventHandler
	public void onMove(InventoryMoveItemEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equalsIgnoreCase("§cStats")) {
			e.setCancelled(true);
		}else {
			e.setCancelled(false);
		}
	}
}
