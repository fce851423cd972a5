// Bukkit API stand-in (see README).
package org.bukkit;

public class WorldBorder {
	final World world;
	Location center;
	double size = 60000000;

	WorldBorder(World world) { this.world = world; center = new Location(world, 0, 0, 0, 0, 0); }
	public Location getCenter() { return center; }
	public void setCenter(Location location) { center = location; }
	public double getSize() { return size; }
	public void setSize(double size) { this.size = size; }
	/**
	 * Jumps at once; Bukkit's border shrinks over the seconds.
	 */
	public void setSize(double size, long seconds) { this.size = size; Bukkit.show(world.getName(), "world border: " + size + " over " + seconds + " seconds"); }
}
