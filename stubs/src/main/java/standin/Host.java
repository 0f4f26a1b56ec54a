// Part of the stand-in for the Minecraft server: loads the plug-in from plugin.yml, keeps the players,
// listeners and commands, and hands on typed commands and fired events.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
	public final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	public final JavaPlugin plugin;
	final World world = new World() {};
	public final List<Listener> listeners = new ArrayList<>();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public Server getServer() {
			return Host.this;
		}
	};

	public Host() throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> yml = new Yaml().load(Host.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for(Object name: ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.setCommands(commands);
		plugin.onEnable();
	}

	Location spawn() {
		return new Location(world, 0, 64, 0);
	}

	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if(command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Calls each registered @EventHandler method that takes this kind of event, in the order of registration. */
	public <T extends Event> T fire(T event) throws Exception {
		for(Listener listener: new ArrayList<>(listeners)) {
			for(Method method: listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					// A handler's exception leaves fire here, wrapped by reflection, whereas
					// Bukkit logs it and goes on; handlers also run in registration order with no
					// priorities.
					method.invoke(listener, event);
				}
			}
		}
		return event;
	}

	public OnlinePlayer join(String name) throws Exception {
		OnlinePlayer player = new OnlinePlayer(this, name);
		players.put(name, player);
		print(fire(new PlayerJoinEvent(player, name + " joined the game")).getJoinMessage());
		return player;
	}

	public void quit(OnlinePlayer player) throws Exception {
		print(fire(new PlayerQuitEvent(player, player.getName() + " left the game")).getQuitMessage());
		players.remove(player.getName());
	}

	private static void print(String message) {
		if(message != null) {
			System.out.println(message);
		}
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Collection<OnlinePlayer> getOnlinePlayers() {
		return players.values();
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	/**
	 * The plugin is ignored here, whereas Bukkit keeps each handler with its plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void cancelTasks(Plugin plugin) {
		// The stand-in runs no tasks, so there is nothing to cancel.
	}

	public Scoreboard getNewScoreboard() {
		return new Board();
	}
}
