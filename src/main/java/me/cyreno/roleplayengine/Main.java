/*
 * Plugin entry point: binds the rp command to a Commands executor and cancels this plugin's
 * scheduled tasks on shutdown.
 */
package me.cyreno.roleplayengine;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		getCommand("rp").setExecutor(new Commands(this));
	}

	public void onDisable() {
		getServer().getScheduler().cancelTasks(this);
	}
}
