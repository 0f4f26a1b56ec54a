// Part of the stand-in for the Minecraft server: a scoreboard that keeps its teams by name.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board implements Scoreboard {
	final Map<String, Team> teams = new HashMap<>();

	public Team registerNewTeam(String name) {
		Team team = new Group();
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	static class Group implements Team {
		String prefix = "";
		final Set<OfflinePlayer> players = new HashSet<>();

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public String getPrefix() {
			return prefix;
		}

		public void addPlayer(OfflinePlayer player) {
			players.add(player);
		}
	}
}
