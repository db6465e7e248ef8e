/*
 * Maps a player's UUID to one row of the Stats table through Main.mysql. Each getter passes a
 * column or expression to get, and each setter passes a raw SQL value to set, so the add methods
 * increment inside the UPDATE instead of reading first.
 */
package net.minelor.MySQL;

import net.minelor.maiin.Main;

public class SQLStats {

	public static boolean playerExists(String uuid) {
		// get also yields 0 when the query fails, so an error reads as no player.
		return get(uuid, "COUNT(*)") > 0;
	}

	public static void createPlayer(String uuid) {
		if (!playerExists(uuid)) {
			Main.mysql.update("INSERT INTO Stats VALUES ('" + uuid + "', 0, 0, 0);");
		}
	}

	public static int getKills(String uuid) {
		return get(uuid, "KILLS");
	}

	public static int getDeaths(String uuid) {
		return get(uuid, "DEATHS");
	}

	public static int getPoints(String uuid) {
		return get(uuid, "COIN");
	}

	public static void setPoints(String uuid, int points) {
		set(uuid, "COIN", "" + points);
	}

	public static void addKills(String uuid, int kills) {
		set(uuid, "KILLS", "KILLS + " + kills);
	}

	public static void addDeaths(String uuid, int deaths) {
		set(uuid, "DEATHS", "DEATHS + " + deaths);
	}

	public static void addPoints(String uuid, int points) {
		set(uuid, "COIN", "COIN + " + points);
	}

	private static int get(String uuid, String column) {
		return Main.mysql.query("SELECT " + column + " FROM Stats WHERE UUID= '" + uuid + "'");
	}

	private static void set(String uuid, String column, String value) {
		// The value is inserted unquoted, so it must be a number or an expression such as KILLS +
		// 1.
		Main.mysql.update("UPDATE Stats SET " + column + "= " + value + " WHERE UUID= '" + uuid + "';");
	}
}
