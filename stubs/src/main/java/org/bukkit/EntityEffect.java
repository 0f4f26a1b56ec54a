// Stand-in for the Bukkit API type EntityEffect.
package org.bukkit;

public enum EntityEffect {
	HURT
}
