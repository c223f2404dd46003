// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {

	/**
	 * Unlike Bukkit's, this event cannot be cancelled and its message cannot be changed.
	 */
	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player, message);
	}
}
