// Bukkit API stand-in (see README).
package org.bukkit.event;

public class Event {
	/**
	 * Every event can be cancelled here; Bukkit allows it only on Cancellable events.
	 */
	boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
