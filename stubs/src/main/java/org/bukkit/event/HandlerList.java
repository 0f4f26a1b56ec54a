// Stand-in for the Bukkit API type HandlerList.
package org.bukkit.event;

import java.util.Collections;

import org.bukkit.Bukkit;

import standin.Host;

public class HandlerList {
	public static void unregisterAll(Listener listener) {
		((Host) Bukkit.getServer()).listeners.removeAll(Collections.singleton(listener));
	}
}
