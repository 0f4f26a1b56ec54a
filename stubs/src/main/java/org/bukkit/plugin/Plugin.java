// Stand-in for the Bukkit API type Plugin.
package org.bukkit.plugin;

public interface Plugin {
}
