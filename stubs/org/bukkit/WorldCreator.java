// Bukkit API stand-in (see README).
package org.bukkit;

public class WorldCreator {
	final String name;

	public WorldCreator(String name) { this.name = name; }
	public String name() { return name; }
	/**
	 * The type is ignored here.
	 */
	public WorldCreator type(WorldType type) { return this; }
	public World createWorld() { return Bukkit.createWorld(this); }
}
