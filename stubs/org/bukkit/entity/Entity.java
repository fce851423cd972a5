// Bukkit API stand-in (see README).
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {
	final Map<String, FixedMetadataValue> metadata = new HashMap<>();
	Location location;
	String customName;
	boolean dead;

	public Entity(Location location) { this.location = location; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean teleport(Location location) { this.location = location; return true; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	/**
	 * Does nothing here, unlike in Bukkit.
	 */
	public void setCustomNameVisible(boolean flag) {}
	public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }
	public boolean isDead() { return dead; }
	/**
	 * Only flags the entity; World.getEntities drops it later.
	 */
	public void remove() { dead = true; }
}
