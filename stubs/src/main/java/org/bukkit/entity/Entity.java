// Stand-in for the Bukkit API type Entity.
package org.bukkit.entity;

public interface Entity {
}
