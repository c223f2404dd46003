// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's PlayerEvent, this one extends no Event class and holds a message for every
 * subclass.
 */
public abstract class PlayerEvent {

	private final Player player;
	private final String message;

	public PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}
}
