// Stand-in for the Bukkit API type Block.
package org.bukkit.block;

import org.bukkit.Location;

public interface Block {
	Location getLocation();
}
