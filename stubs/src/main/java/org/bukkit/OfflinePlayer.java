// Stand-in for the Bukkit API type OfflinePlayer.
package org.bukkit;

public interface OfflinePlayer {
}
