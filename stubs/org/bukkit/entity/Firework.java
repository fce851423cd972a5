// Bukkit API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) { super(location); }
	public FireworkMeta getFireworkMeta() { return meta; }
	public void setFireworkMeta(FireworkMeta meta) { this.meta = meta; }
	/**
	 * Only removes it; Bukkit explodes it first.
	 */
	public void detonate() { remove(); }
}
