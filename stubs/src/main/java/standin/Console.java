// Part of the stand-in for the Minecraft server: its console, which loads the plug-in and reads one action a line
// from standard input (the README lists them).
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
	public final Host host;

	public Console() throws Exception {
		host = new Host();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				console.run(line);
			} catch(IllegalArgumentException e) {
				System.out.println(e.getMessage());
			} catch(Exception e) {
				System.out.println("error: " + (e.getCause() == null ? e : e.getCause()));
			}
		}
		console.host.plugin.onDisable();
	}

	OnlinePlayer player(String name) {
		OnlinePlayer player = host.players.get(name);
		if(player == null) {
			throw new IllegalArgumentException("No player " + name + " is online.");
		}
		return player;
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		if(w[0].startsWith("/")) {
			host.command(host.console, line.trim().substring(1));
		} else if(w[0].equals("join") && w.length > 1) {
			host.join(w[1]);
		} else if(w[0].equals("quit") && w.length > 1) {
			host.quit(player(w[1]));
		} else if(!w[0].isEmpty()) {
			act(player(w[0]), w, line.trim().substring(w[0].length()).trim());
		}
	}

	void act(OnlinePlayer p, String[] w, String rest) throws Exception {
		String verb = w.length > 1 ? w[1] : "";
		if(verb.startsWith("/")) {
			host.command(p, rest.substring(1));
		} else if(verb.equals("hold")) {
			p.inventory.slots[0] = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
		} else if(verb.equals("click")) {
			double x = Double.parseDouble(w[2]), y = Double.parseDouble(w[3]), z = Double.parseDouble(w[4]);
			host.fire(new PlayerInteractEvent(p, p.inventory.slots[0], () -> new Location(host.world, x, y, z)));
		} else if(verb.equals("use")) {
			host.fire(new PlayerInteractEvent(p, p.inventory.slots[0], null));
		} else if(verb.equals("ignite")) {
			host.fire(new BlockIgniteEvent(BlockIgniteEvent.IgniteCause.FLINT_AND_STEEL, p));
		} else if(verb.equals("hit")) {
			host.fire(new EntityDamageByEntityEvent(p, player(w[2])));
		} else if(verb.equals("kill")) {
			OnlinePlayer other = player(w[2]);
			other.killer = p;
			other.health = 0;
			// A killed player fires a plain EntityDeathEvent here and respawns at once, while a
			// Minecraft server fires PlayerDeathEvent and respawns the player only when they ask
			// to.
			host.fire(new EntityDeathEvent(other));
			other.teleport(host.fire(new PlayerRespawnEvent(other, host.spawn())).getRespawnLocation());
			other.health = 20;
		} else if(verb.equals("craft")) {
			ItemStack item = new ItemStack(Material.valueOf(w[2]), 1);
			host.fire(new CraftItemEvent(p, item));
			p.inventory.addItem(item);
		} else if(verb.equals("sneak")) {
			p.sneaking = !p.sneaking;
		} else if(verb.equals("rightclick")) {
			host.fire(new PlayerInteractEntityEvent(p, player(w[2])));
		} else if(verb.equals("status")) {
			System.out.println(p.status());
		} else {
			System.out.println("Unknown action: " + rest);
		}
	}
}
