// Part of the stand-in for the Minecraft server: a player, whose messages and effects print as [NAME] text.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class OnlinePlayer implements Player {
	/** What the player has read or shown, in order. */
	public final List<String> log = new ArrayList<>();
	public final Inventory inventory = new Inventory();
	public Location location;
	final Host host;
	final String name;
	String displayName;
	double health = 20;
	int food = 20;
	float saturation = 5, exhaustion;
	boolean sneaking;
	Player killer;
	Scoreboard scoreboard;

	OnlinePlayer(Host host, String name) {
		this.host = host;
		this.name = name;
		displayName = name;
		location = host.spawn();
	}

	void print(String text) {
		log.add(text);
		System.out.println("[" + name + "] " + text);
	}

	String status() {
		return displayName + " at " + location + ", health " + health + ", food " + food + ", saturation " + saturation
				+ ", exhaustion " + exhaustion + ", sneaking " + sneaking + ", inventory " + inventory + ", team "
				+ (scoreboard == null ? null : ((Board) scoreboard).teamOf.get(this));
	}

	public void sendMessage(String message) {
		print(message);
	}

	public void playEffect(EntityEffect effect) {
		print("effect " + effect);
	}

	public Server getServer() {
		return host;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public World getWorld() {
		return host.world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.slots[0] == null ? new ItemStack(Material.AIR, 0) : inventory.slots[0];
	}

	/**
	 * Always succeeds and just moves the player here, whereas Bukkit fires a teleport event that
	 * can cancel it.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Stores any value here, whereas Bukkit rejects health below zero or above the maximum.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float value) {
		saturation = value;
	}

	public void setExhaustion(float value) {
		exhaustion = value;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public Player getKiller() {
		return killer;
	}
}
