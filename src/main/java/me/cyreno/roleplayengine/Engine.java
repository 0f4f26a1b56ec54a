/*
 * Holds the state of one cops-and-robbers round: role lists, two spawn locations, a shared
 * scoreboard and two listeners. Construction marks the round running and runs setup, which arms
 * the creator listener. Once both spawns are set, that listener calls init, which splits online
 * players into citizens and cops and only then registers the player listener. setRole keeps a
 * player in at most one role list and sets display names through scoreboard team prefixes. end
 * clears the lists and spawns and unregisters both listeners.
 */
package me.cyreno.roleplayengine;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Engine {

	boolean running = false;
	
	Server server;
	World world;
	Player creator;
	
	/**
	 * Players enrolled by setRoles at the start. Only these receive tellAll messages and can be
	 * targeted by /rp rol.
	 */
	ArrayList<Player> allPlayers = new ArrayList<Player>();
	ArrayList<Player> cops = new ArrayList<Player>();
	ArrayList<Player> robbers = new ArrayList<Player>();
	ArrayList<Player> citizens = new ArrayList<Player>();
	ArrayList<Player> inmates = new ArrayList<Player>();

	Plugin plugin;

	/**
	 * Set by CreatorListener before init runs and cleared by end().
	 */
	Location copSpawn;
	Location inmateSpawn;
	
	PlayerListener playerListener;
	CreatorListener creatorListener;

	/**
	 * Created on the first setRole call and given to every online player, so all of them see the
	 * same team prefixes.
	 */
	Scoreboard sb;

	public Engine(Player creator, Plugin plugin) {
		running = true;
		this.creator = creator;
		server = creator.getServer();
		world = creator.getWorld();
		playerListener = new PlayerListener(this);
		creatorListener = new CreatorListener(this);
		this.plugin = plugin;
		setup();
	}

	public void setup() {
		Bukkit.getServer().getPluginManager().registerEvents(creatorListener, plugin);
		creator.getInventory().addItem(new ItemStack(Material.WOOD_SWORD, 1));
		creator.sendMessage(ChatColor.YELLOW + "Polis karakolunu ayarla.");
		creator.sendMessage(ChatColor.YELLOW + "(Tahta kılıcını kullanarak, polis spawn noktasında bir kere sağ tıkla.)");
		// Arms the first placement step only after the sword and instructions have been given.
		creatorListener.counter = 1;
	}

	public void init() {
		setRoles();
		tellAll("Polis ve soyguncular oyunu başladı.");
		// Registered after roles are assigned, so the player listener gets no events during setup.
		Bukkit.getServer().getPluginManager().registerEvents(playerListener, plugin);
	}

	public void setRole(Player player, String role) {
		// Clears any previous role first so the player ends up in exactly one list.
		removeRole(player);

		if(sb == null) {
			sb = Bukkit.getScoreboardManager().getNewScoreboard();

			// The numeric prefixes give the teams a fixed name order: cop, citizen, robber,
			// inmate.
			sb.registerNewTeam("00000cop");
			sb.registerNewTeam("00001citizen");
			sb.registerNewTeam("00002robber");
			sb.registerNewTeam("00003inmate");

			sb.getTeam("00000cop").setPrefix("§9Polis§7| §9");
			sb.getTeam("00001citizen").setPrefix("§aVatandaş§7| §a");
			sb.getTeam("00002robber").setPrefix("§cSoyguncu§7| §c");
			sb.getTeam("00003inmate").setPrefix("§eMahkum§7| §e");
		}
		
		String teamName = "";
		
		if(role.equals("cop")) {
			teamName = "00000cop";
		} else if(role.equals("citizen")) {
			teamName = "00001citizen";
		} else if(role.equals("robber")) {
			teamName = "00002robber";
		} else if(role.equals("inmate")) {
			teamName = "00003inmate";
		}
		sb.getTeam(teamName).addPlayer(player);
		// The display name becomes the coloured prefix plus the account name, e.g. "§9Polis§7|
		// §9Ali" for a cop named Ali. The /rp lists show this form.
		player.setDisplayName(sb.getTeam(teamName).getPrefix() + player.getName());
		
		// Reapplied to every online player on each call, so players who joined later also get the
		// scoreboard.
		for(Player all: Bukkit.getOnlinePlayers()) {
			all.setScoreboard(sb);
		}

		if(role.equals("cop")) {
			cops.add(player);
			player.teleport(copSpawn);
			player.sendMessage(ChatColor.YELLOW + "Sen bir polissin.");
			player.sendMessage(ChatColor.YELLOW + "Sokakları onurla koru.");
		}
		if(role.equals("citizen")) {
			citizens.add(player);
			player.sendMessage(ChatColor.YELLOW + "Sen bir vatandaşsın.");
			player.sendMessage(ChatColor.YELLOW + "Suç işlemek için ne güzel bir gün.");
		}
		if(role.equals("robber")) {
			robbers.add(player);
			tellAll(player.getDisplayName() + " şimdi aranan bir suçlu!");
		}
		if(role.equals("inmate")) {
			inmates.add(player);
			player.getInventory().clear();
			tellAll(player.getDisplayName() + " tutuklandı ve şimdi bir mahkum!");
		}
	}


	public void removeRole(Player player) {
		if(cops.contains(player)) {
			cops.remove(player);
		}
		if(inmates.contains(player)) {
			inmates.remove(player);
		}
		if(robbers.contains(player)) {
			robbers.remove(player);
		}
		if(citizens.contains(player)) {
			citizens.remove(player);
		}
	}

	public String getRole(Player player) {
		if(this.cops.contains(player)) {
			return "cop";
		} else if(this.inmates.contains(player)) {
			return "inmate";
		} else if(this.robbers.contains(player)) {
			return "robber";
		} else if(this.citizens.contains(player)) {
			return "citizen";
		} else {
			return null;
		}
	}

	public void setRoles() {
		// First half of the online players become citizens, the rest cops
		int i = 0;
		for(Player p: server.getOnlinePlayers()) {
			// Uses the integer half of the online count. With 5 players, 5/2 = 2, so indices 0 and
			// 1 become citizens and indices 2 to 4 become cops. A lone player gives 1/2 = 0 and
			// becomes a cop.
			if(i < server.getOnlinePlayers().size()/2) {
				setRole(p, "citizen");
			} else {
				setRole(p, "cop");
			}
			allPlayers.add(p);
			i++;
		}
	}

	/**
	 * Puts a Turkish title for the player's role in front of the display name, lowercased when
	 * capitalized is false, e.g. "polis " followed by the prefixed display name.
	 */
	public String getTitle(Player player, boolean capitalized) {
		String title = "";
		if(getRole(player).equals("robber")) {
			title = "Suçlu ";
		} else if(getRole(player).equals("inmate")) {
			title = "Mahkum ";
		} else if(getRole(player).equals("citizen")) {
			title = "Vatandaş ";
		} else if(getRole(player).equals("cop")) {
			title = "Polis ";
		} else {
			title = null;
		}
		if(!capitalized) {
			title = title.toLowerCase();
		}
		return title + player.getDisplayName();
	}

	public void tellAll(String message) {
		for(Player player: allPlayers) {
			player.sendMessage(ChatColor.YELLOW + message);
		}
	}

	public void tellGroup(ArrayList<Player> group, String message) {
		for(Player player: group) {
			player.sendMessage(ChatColor.YELLOW + message);
		}
	}

	public void end() {
		// Announced before allPlayers is cleared, because tellAll reads that list. The scoreboard
		// and the changed display names are left as they are.
		tellAll("Oyun bitti.");
		allPlayers.clear();
		cops.clear();
		robbers.clear();
		inmates.clear();
		citizens.clear();
		copSpawn = null;
		inmateSpawn = null;
		running = false;
		HandlerList.unregisterAll(playerListener);
		HandlerList.unregisterAll(creatorListener);
	}
}
