// Part of the stand-in for the Minecraft server: a scoreboard that keeps its teams by name, a player in one team at most.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board implements Scoreboard {
	final Map<String, Team> teams = new HashMap<>();
	final Map<OfflinePlayer, String> teamOf = new HashMap<>();

	public Team registerNewTeam(String name) {
		Team team = new Group(name);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	class Group implements Team {
		final String name;
		String prefix = "";

		Group(String name) {
			this.name = name;
		}

		public void setPrefix(String prefix) {
			this.prefix = prefix;
		}

		public String getPrefix() {
			return prefix;
		}

		public void addPlayer(OfflinePlayer player) {
			teamOf.put(player, name);
		}
	}
}
