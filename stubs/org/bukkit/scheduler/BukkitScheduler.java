// Bukkit API stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/**
	 * Bukkit's BukkitScheduler declares many more methods.
	 */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task);
}
