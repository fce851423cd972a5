// Bukkit API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity {
	boolean visible = true, small, gravity = true;

	public ArmorStand(Location location) { super(location); }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isSmall() { return small; }
	public void setSmall(boolean small) { this.small = small; }
	public boolean hasGravity() { return gravity; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
}
