/*
 * Plugin entry point that opens the console window when enabled and disposes it when disabled.
 * While enabled, it listens for player commands, joins, quits, deaths and chat and forwards each
 * one as a tagged line to the window. The handlers depend on gui being set in onEnable before the
 * listener is registered.
 */
package me.valnezo.consolegui;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	GUI gui;
	
	public void onEnable() {
		gui = new GUI(this);
		// The window is created before registration, so no handler can run while gui is still
		// null.
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		gui.dispose();
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
			gui.addToConsole("[COMMAND] " + e.getPlayer().getDisplayName() + " >> " + e.getMessage());
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
			gui.addToConsole("[JOIN] >> " + e.getPlayer().getDisplayName());
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
			gui.addToConsole("[QUIT] >> " + e.getPlayer().getDisplayName());
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
			gui.addToConsole("[DEATH] >> " + e.getEntity().getDisplayName());
			// Each death produces two lines: first the player's display name, then the server's
			// death message.
			gui.addToConsole("[DEATH] >> " + e.getDeathMessage());
	}

	private PlayerChatEvent e;
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
			gui.addToConsole("[CHAT] " + e.getPlayer().getDisplayName() + " >> " + e.getMessage());
	}

}
