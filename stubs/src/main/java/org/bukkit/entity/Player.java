// Stand-in for the Bukkit API type Player.
package org.bukkit.entity;

import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
	String getName();

	String getDisplayName();

	void setDisplayName(String name);

	World getWorld();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	boolean teleport(Location location);

	void setScoreboard(Scoreboard scoreboard);

	double getHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	float getSaturation();

	void setSaturation(float value);

	void setExhaustion(float value);

	void playEffect(EntityEffect effect);

	boolean isSneaking();

	Player getKiller();
}
