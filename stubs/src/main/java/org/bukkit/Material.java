// Stand-in for the Bukkit API type Material.
package org.bukkit;

public enum Material {
	AIR, SUGAR, WOOD_SWORD
}
