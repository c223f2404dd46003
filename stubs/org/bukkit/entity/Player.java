// Stand-in for the Bukkit API, not served here.
package org.bukkit.entity;

public interface Player {

	String getDisplayName();
}
