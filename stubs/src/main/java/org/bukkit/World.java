// Stand-in for the Bukkit API type World.
package org.bukkit;

public interface World {
}
