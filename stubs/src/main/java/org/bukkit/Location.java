// Stand-in for the Bukkit API type Location.
package org.bukkit;

public class Location {
	private final World world;
	private final double x, z;
	private double y;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	/**
	 * Gives just x y z here, while Bukkit's Location also names the world, pitch and yaw.
	 */
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
