// Bukkit API stand-in (see README).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	BukkitTask task;

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return task = Bukkit.getScheduler().schedule(this, delay, period); }
	/**
	 * Throws NullPointerException unscheduled; Bukkit throws IllegalStateException.
	 */
	public void cancel() { task.cancel(); }
}
