// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {

	/**
	 * Unlike Bukkit's, this event cannot be cancelled and has no format or recipients.
	 */
	public PlayerChatEvent(Player player, String message) {
		super(player, message);
	}
}
