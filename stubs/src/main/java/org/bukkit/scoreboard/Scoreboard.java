// Stand-in for the Bukkit API type Scoreboard.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Team registerNewTeam(String name);

	Team getTeam(String name);
}
