/*
 * Wraps a single JDBC connection to MySQL on port 3306. update runs a write statement, and query
 * returns the integer in the first column of the first row. getRank goes through the shared
 * Main.mysql, counts the rows whose COIN is higher than the player's and adds one, so players with
 * equal points share a rank.
 */
package net.minelor.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import net.minelor.maiin.Main;

import org.bukkit.entity.Player;

public class MySQL {

	private Connection con;

	public MySQL(String host, String database, String user, String password) {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + database, user, password);
			System.out.println("[MySQL] Verbunden mit " + host + "/" + database);
		} catch (SQLException e) {
			System.out.println("[MySQL] Keine Verbindung: " + e.getMessage());
		}
	}

	public void update(String qry) {
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public int query(String qry) {
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery(qry)) {
			if (rs.next()) {
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached when there is no row or an SQLException was caught, so both cases read as 0.
		return 0;
	}

	public static int getRank(Player p) {
		return Main.mysql.query("SELECT COUNT(*) FROM Stats WHERE COIN > (SELECT COIN FROM Stats WHERE UUID= '" + p.getUniqueId() + "')") + 1;
	}
}
