/*
 * Plugin entry point that wires up the stats listeners and commands, writes default MySQL and GUI
 * settings to the config and opens the shared MySQL connection. It also builds the stats
 * inventories. onEnable loads the config first because ConnectMySQL reads the host, user, database
 * and password from it. The static mysql field and the static openStats and openCompare methods
 * are used from the command classes. Both inventory builders read counts through SQLStats and
 * title their 9-slot view "§cStats", the title StatsGui checks to block clicks and drops.
 */
package net.minelor.maiin;

import java.util.ArrayList;
import java.util.List;

import net.minelor.GUI.StatsGui;
import net.minelor.MySQL.MySQL;
import net.minelor.MySQL.SQLStats;
import net.minelor.MySQL.Stats;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	/**
	 * Set in ConnectMySQL and shared statically; null until onEnable has reached that step.
	 */
	public static MySQL mysql;

	public enum GameState{
		NORMAL, GUI;
	}

	/**
	 * Chat prefix put in front of each line that Stats prints for /stats2.
	 */
	public static String prefix = "§8§l┃ §6Stats§8 ┃ ";

	@Override
	public void onEnable() {
		System.out.println("+------------------------------+");
		System.out.println("|                              |");
		System.out.println("|         UltimateStats (c     |");
		System.out.println("|        By Example Devs       |");
		System.out.println("|         Version: " + getDescription().getVersion() + "         |");
		System.out.println("|                              |");
		System.out.println("+------------------------------+");

		loadConfig();
		registerEvents();
		registerCommands();
		ConnectMySQL();
	}

	@Override
	public void onDisable() {

	}

	public void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Listeners and command executors are separate instances of Stats and StatsGui. Neither
		// class declares fields, so the instances share no state of their own.
		pm.registerEvents(new Stats(), this);
		pm.registerEvents(new StatsGui(), this);
	}

	private void registerCommands() {
		// getCommand returns null for a command not declared in the plugin description, so stats2
		// and stats must be declared there.
		getCommand("stats2").setExecutor(new Stats());
		getCommand("stats").setExecutor(new StatsGui());
	}

	public void loadConfig() {
		getConfig().options().header("Plugin vom Example Devs");
		getConfig().addDefault("MySQL.User", "root");
		getConfig().addDefault("MySQL.Database", "Stats");
		getConfig().addDefault("MySQL.Password", "password");
		getConfig().addDefault("MySQL.Host", "localhost");
		getConfig().createSection("GUI");
		getConfig().addDefault("GUI.Item", "CHEST");
		getConfig().addDefault("GUI.Item Name", "§6Stats von §e");
		getConfig().addDefault("GUI.Item Other", "ENDERCHEST");
		getConfig().addDefault("GUI.Item Name Other", "§6Stats von §e");
		// copyDefaults(true) copies every added default the file lacks into the live config, so
		// saveConfig writes those out while values the server owner already set are kept.
		// reloadConfig then rereads the saved file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}

	public void ConnectMySQL() {
		String host = getConfig().getString("MySQL.Host");
		String user = getConfig().getString("MySQL.User");
		String database = getConfig().getString("MySQL.Database");
		String password = getConfig().getString("MySQL.Password");

		mysql = new MySQL(host, database, user, password);
		// Creates the table on first start, with a UUID column and integer KILLS, DEATHS and COIN
		// columns. An existing table is left unchanged.
		mysql.update("CREATE TABLE IF NOT EXISTS Stats(UUID varchar(64), KILLS int, DEATHS int, COIN int);");
	}

	public static void openStats(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§cStats");

		int deaths = SQLStats.getDeaths(p.getUniqueId().toString());
		int kills = SQLStats.getKills(p.getUniqueId().toString());

		// Same rounding as in Stats: 5 kills and 2 deaths give 2.5, then 250, rounded 250, back to
		// 2.5. No deaths give 0.
		double KD = deaths == 0 ? 0 : (double) kills / deaths;
		KD = (KD * 100);

		KD = Math.round(KD);
		KD = (KD / 100);

		String kd = Double.valueOf(KD).toString();

		ItemStack Stats = new ItemStack(Material.CHEST);
		ItemMeta Statsm = Stats.getItemMeta();
		Statsm.setDisplayName("§6Deine Stats");
		List<String> sj = new ArrayList<String>();
		sj.add("§3Rang §8\u232a\u232a §e" + MySQL.getRank(p));
		sj.add("§3Kills §8\u232a\u232a §e" + SQLStats.getKills(p.getUniqueId().toString()));
		sj.add("§3Deaths §8\u232a\u232a §e" + SQLStats.getDeaths(p.getUniqueId().toString()));
		sj.add("§3K/D §8\u232a\u232a §e" + (kd.replace("Infinity", "0").replace("NaN", "0")));
		sj.add("§3Punkte §8\u232a\u232a §e" + SQLStats.getPoints(p.getUniqueId().toString()));
		Statsm.setLore(sj);
		Stats.setItemMeta(Statsm);
		// Slot 4 is the middle of the 9-slot row.
		inv.setItem(4, Stats);

		p.openInventory(inv);
	}

	public static void openCompare(Player p, Player p2) {
		Inventory inv = Bukkit.createInventory(null, 9, "§cStats");

		int deaths = SQLStats.getDeaths(p.getUniqueId().toString());
		int kills = SQLStats.getKills(p.getUniqueId().toString());

		double KD = deaths == 0 ? 0 : (double) kills / deaths;
		KD = (KD * 100);

		KD = Math.round(KD);
		KD = (KD / 100);

		String kd = Double.valueOf(KD).toString();

		int deaths2 = SQLStats.getDeaths(p2.getUniqueId().toString());
		int kills2 = SQLStats.getKills(p2.getUniqueId().toString());
		double KD2 = deaths2 == 0 ? 0 : (double) kills2 / deaths2;
		// One-step form of the same rounding: 9 kills over 4 deaths is 2.25, times 100 is 225,
		// divided by 100.0 back to 2.25.
		KD2 = Math.round(KD2 * 100) / 100.0;
		String kd2 = Double.valueOf(KD2).toString();

		ItemStack Stats = new ItemStack(Material.CHEST);
		ItemMeta Statsm = Stats.getItemMeta();
		Statsm.setDisplayName("§6Deine Stats");
		List<String> sj = new ArrayList<String>();
		sj.add("§3Rang §8\u232a\u232a §e" + MySQL.getRank(p));
		sj.add("§3Kills §8\u232a\u232a §e" + SQLStats.getKills(p.getUniqueId().toString()));
		sj.add("§3Deaths §8\u232a\u232a §e" + SQLStats.getDeaths(p.getUniqueId().toString()));
		sj.add("§3K/D §8\u232a\u232a §e" + (kd.replace("Infinity", "0").replace("NaN", "0")));
		sj.add("§3Punkte §8\u232a\u232a §e" + SQLStats.getPoints(p.getUniqueId().toString()));
		Statsm.setLore(sj);
		Stats.setItemMeta(Statsm);

		ItemStack Stats2 = new ItemStack(Material.CHEST);
		ItemMeta Statsm22 = Stats2.getItemMeta();
		Statsm22.setDisplayName("§6Stats von §e" + p2.getName());
		List<String> sj2 = new ArrayList<String>();
		sj2.add("§3Rang §8\u232a\u232a §e" + MySQL.getRank(p2));
		sj2.add("§3Kills §8\u232a\u232a §e" + SQLStats.getKills(p2.getUniqueId().toString()));
		sj2.add("§3Deaths §8\u232a\u232a §e" + SQLStats.getDeaths(p2.getUniqueId().toString()));
		sj2.add("§3K/D §8\u232a\u232a §e" + (kd2.replace("Infinity", "0").replace("NaN", "0")));
		sj2.add("§3Punkte §8\u232a\u232a §e" + SQLStats.getPoints(p2.getUniqueId().toString()));
		Statsm22.setLore(sj2);
		Stats2.setItemMeta(Statsm22);

		// The sender's own stats sit in slot 2 and the compared player's in slot 6, symmetric
		// around the middle slot.
		inv.setItem(2, Stats);
		inv.setItem(6, Stats2);

		p.openInventory(inv);
	}
}
