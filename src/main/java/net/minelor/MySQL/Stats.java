/*
 * Keeps kill, death and point counts in SQLStats up to date from join and death events, and prints
 * them with /stats2. Join makes sure the player has a row, and each death updates the victim and
 * any player killer. The command reads the stored values back and derives a kill/death ratio from
 * them.
 */
package net.minelor.MySQL;

import net.minelor.maiin.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Stats implements Listener, CommandExecutor {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// A stored point value of 0 is raised to 1 before createPlayer runs. createPlayer is
		// called on every join, for new and known players alike.
		if (SQLStats.playerExists(p.getUniqueId().toString())) {
			if (SQLStats.getPoints(p.getUniqueId().toString()) == 0) {
				SQLStats.setPoints(p.getUniqueId().toString(), 1);
			}
		}
		String uuid = p.getUniqueId().toString();
		SQLStats.createPlayer(uuid);
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();

		// When another player got the kill, the victim gains a death, the killer a kill, and both
		// gain 10 points. Any other death only adds a death.
		if(p.getKiller() instanceof Player) {
			SQLStats.addDeaths(p.getUniqueId().toString(), 1);
			SQLStats.addKills(p.getKiller().getUniqueId().toString(), 1);
			SQLStats.addPoints(p.getKiller().getUniqueId().toString(), 10);
			SQLStats.addPoints(p.getUniqueId().toString(), 10);
		}else {
			SQLStats.addDeaths(p.getUniqueId().toString(), 1);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("stats2")) {

				int deaths = SQLStats.getDeaths(p.getUniqueId().toString());
				int kills = SQLStats.getKills(p.getUniqueId().toString());

				// The ratio is rounded to two decimals: 7 kills and 3 deaths give 2.333…, times
				// 100 is 233.33, rounded 233, divided back 2.33. Zero deaths give 0.
				double KD = deaths == 0 ? 0 : (double) kills / deaths;
				KD = (KD * 100);

				KD = Math.round(KD);
				KD = (KD / 100);

				String kd = Double.valueOf(KD).toString();

				if (args.length == 0) {
					p.sendMessage(Main.prefix + " §3Stats von §e" + p.getName());
					p.sendMessage(Main.prefix + " §3Rang §8» §e" + MySQL.getRank(p));
					p.sendMessage(Main.prefix + " §3Points §8» §e" + SQLStats.getPoints(p.getUniqueId().toString()));
					p.sendMessage(Main.prefix + " §3Kills §8» §e" + SQLStats.getKills(p.getUniqueId().toString()));
					p.sendMessage(Main.prefix + " §3Deaths §8» §e" + SQLStats.getDeaths(p.getUniqueId().toString()));
					p.sendMessage(Main.prefix + " §3KD/r §8» §e" + (kd.replace("Infinity", "0").replace("NaN", "0")));

				}


			}
		}else{
			sender.sendMessage("FEHLER!");
		}
		return true;
	}
}
