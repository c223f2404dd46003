// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * In Bukkit this extends EntityDeathEvent and its constructor also takes drops and experience;
 * here it is a PlayerEvent built from the player and message only.
 */
public class PlayerDeathEvent extends PlayerEvent {

	public PlayerDeathEvent(Player player, String deathMessage) {
		super(player, deathMessage);
	}

	public Player getEntity() {
		return getPlayer();
	}

	public String getDeathMessage() {
		return getMessage();
	}
}
