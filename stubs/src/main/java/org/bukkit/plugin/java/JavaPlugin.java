// Stand-in for the Bukkit API type JavaPlugin.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Map<String, PluginCommand> commands;

	/** The loading server hands over the commands that plugin.yml declares. */
	public void setCommands(Map<String, PluginCommand> commands) {
		this.commands = commands;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
