// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
		server.plugin.onDisable();
	}

	/**
	 * Each call replaces Bukkit.server, whereas Bukkit.setServer refuses a second server.
	 */
	public static Server start() throws ReflectiveOperationException {
		Server server = Bukkit.server = new Server();
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		server.plugin.init(yml);
		server.plugin.onEnable();
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Not a Bukkit method: the first word names an event or the sender, and exceptions are printed
	 * as Error rather than thrown.
	 */
	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		Player p = words.length > 1 ? players.get(words[1]) : null;
		try {
			switch (words[0]) {
			case "join" -> {
				players.put(words[1], p = new Player(words[1]));
				pluginManager.callEvent(new PlayerJoinEvent(p));
			}
			case "death" -> {
				p.setKiller(words.length > 2 ? players.get(words[2]) : null);
				pluginManager.callEvent(new PlayerDeathEvent(p));
			}
			case "click" -> cancel(new InventoryClickEvent(p));
			case "drop" -> cancel(new PlayerDropItemEvent(p));
			case "move" -> cancel(new InventoryMoveItemEvent());
			default -> plugin.getCommand(words[1].substring(1)).execute(words[0].equals("console") ? System.out::println : players.get(words[0]), Arrays.copyOfRange(words, 2, words.length));
			}
		} catch (Exception e) {
			System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private void cancel(Cancellable event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		System.out.println("cancelled: " + event.isCancelled());
	}
}
