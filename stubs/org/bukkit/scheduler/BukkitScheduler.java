// Bukkit API stand-in (see README).
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

// 20 ticks a second; the host advances them, and tasks run on its thread in tick order.
public class BukkitScheduler {
	final List<BukkitTask> tasks = new ArrayList<>();
	long now;

	BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(task, now + Math.max(1, delay), period);
		tasks.add(t);
		return t;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) { return schedule(task, 1, 0); }
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(task, delay, 0); }
	/**
	 * Returns nothing; Bukkit returns the task id, or -1 on failure.
	 */
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { schedule(task, delay, 0); }
	public void runTaskAsynchronously(Plugin plugin, Runnable task) { new Thread(task).start(); }

	public void tick(long ticks) {
		for (long end = now + ticks; now < end; ) {
			now++;
			for (BukkitTask t : new ArrayList<>(tasks)) {
				if (t.cancelled || t.next > now) continue;
				t.task.run();
				t.next += t.period;
				if (t.period == 0) t.cancel();
			}
			tasks.removeIf(t -> t.cancelled);
		}
	}
}
