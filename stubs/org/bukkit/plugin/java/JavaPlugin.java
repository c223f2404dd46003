// Bukkit API stand-in.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit's JavaPlugin constructor fails unless a plugin class loader loads the class; this one can
 * be created directly with newInstance.
 */
public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}
