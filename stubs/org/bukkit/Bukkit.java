// Bukkit API stand-in, and a small server that runs the plug-in on its input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final List<Listener> listeners = new ArrayList<>();
	private static final ConsoleCommandSender console = new ConsoleCommandSender() {
	};
	private static JavaPlugin plugin;
	private static Thread thread;
	private static final ExecutorService server = Executors.newSingleThreadExecutor(task -> thread = new Thread(task));

	public static PluginManager getPluginManager() {
		return (listener, plugin) -> listeners.add(listener);
	}

	public static BukkitScheduler getScheduler() {
		return (plugin, task) -> {
			server.execute(task);
			// Ignores the plugin, runs the task on the single server thread and gives every task
			// the id 0, while Bukkit gives each scheduled task its own id.
			return 0;
		};
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (Thread.currentThread() != thread) {
			throw new IllegalStateException("Async " + commandLine);
		}
		System.out.println("> " + commandLine);
		if (commandLine.equals("reload")) {
			plugin.onDisable();
			listeners.clear();
			enable();
		} else if (commandLine.equals("stop")) {
			plugin.onDisable();
			System.exit(0);
		}
		// Only reload and stop act here, and other commands are just printed; true comes only for
		// whitelist on or off, reload and stop, while Bukkit returns true whenever a command is
		// found.
		return commandLine.matches("whitelist o(n|ff)|reload|stop");
	}

	private static void enable() {
		try {
			Properties yml = new Properties();
			yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
			plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		plugin.onEnable();
	}

	public static void fire(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		server.submit(Bukkit::enable).get();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 3);
			Player player = () -> words[1];
			String text = words.length > 2 ? words[2] : "";
			String command = line;
			server.submit(() -> {
				switch (words.length > 1 ? words[0] : "") {
				case "join":
					fire(new PlayerJoinEvent(player));
					break;
				case "quit":
					fire(new PlayerQuitEvent(player));
					break;
				case "chat":
					fire(new PlayerChatEvent(player, text));
					break;
				case "command":
					fire(new PlayerCommandPreprocessEvent(player, text));
					break;
				case "death":
					fire(new PlayerDeathEvent(player, text));
					break;
				default:
					dispatchCommand(console, command);
				}
				return null;
			}).get();
		}
	}
}
