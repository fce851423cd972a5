// Bukkit API stand-in (see README).
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	final List<ItemStack> items = new ArrayList<>();

	/**
	 * No empty slots, unlike Bukkit's null-padded array.
	 */
	public ItemStack[] getContents() { return items.toArray(new ItemStack[0]); }
	public void addItem(ItemStack... stacks) { items.addAll(Arrays.asList(stacks)); }
	public void removeItem(ItemStack... stacks) { items.removeAll(Arrays.asList(stacks)); }
}
