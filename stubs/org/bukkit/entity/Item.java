// Bukkit API stand-in (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	final ItemStack item;

	public Item(Location location, ItemStack item) { super(location); this.item = item; }
	public ItemStack getItemStack() { return item; }
}
