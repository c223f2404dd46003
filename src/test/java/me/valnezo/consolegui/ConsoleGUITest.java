/*
 * Drives the plug-in end to end through the stub server. start redirects System.in and System.out,
 * then runs Bukkit.main, which enables the plug-in and handles every input line on the server
 * thread before it returns; window then takes the newest frame. Each test clicks that frame's
 * buttons or presses Enter in its field. It then compares the log list, with timestamps removed,
 * and the captured console output against the expected text.
 */
package me.valnezo.consolegui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.Test;

public class ConsoleGUITest {

	/**
	 * JUnit makes a new test object for each test, so each test sees only the console output
	 * written since its own start.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Test
	public void logsWhatPlayersDo() throws Exception {
		JFrame window = start("join Alex\nchat Alex hallo\ncommand Alex /list\ndeath Alex Alex fiel\nquit Alex\n");
		// The input death Alex Alex fiel splits into player Alex and message Alex fiel, and the
		// log shows these as two DEATH lines.
		assertEquals("[JOIN] >> Alex\n[CHAT] Alex >> hallo\n[COMMAND] Alex >> /list\n[DEATH] >> Alex\n"
				+ "[DEATH] >> Alex fiel\n[QUIT] >> Alex\n", lines(window));
	}

	@Test
	public void enterAndSendenDispatchTheFieldButSendenNotAnEmptyOne() throws Exception {
		JFrame window = start("");
		JTextField field = find(window, JTextField.class, null);
		find(window, AbstractButton.class, "Senden").doClick();
		// Clicking Senden with an empty field must add no log line and dispatch nothing.
		assertEquals("", lines(window) + output);
		field.setText("list");
		// Calls the field's first key listener directly with an Enter press rather than posting a
		// real key event.
		field.getKeyListeners()[0].keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
		field.setText("help");
		find(window, AbstractButton.class, "Senden").doClick();
		// The empty field text shows that the field was cleared after each send.
		assertEquals("[CONSOLE] list\n[CONSOLE] help\n> list\n> help\n", lines(window) + field.getText() + output);
	}

	@Test
	public void whitelistBoxTurnsTheWhitelistOnThenOff() throws Exception {
		JFrame window = start("");
		find(window, AbstractButton.class, "Whitelist").doClick();
		find(window, AbstractButton.class, "Whitelist").doClick();
		assertEquals("[CONSOLE] >> Die whitelist ist nun an!\n[CONSOLE] >> Die whitelist ist nun aus!\n> whitelist on\n"
				+ "> whitelist off\n", lines(window) + output);
	}

	@Test
	public void reloadSwapsTheWindow() throws Exception {
		JFrame window = start("");
		find(window, AbstractButton.class, "RELOAD").doClick();
		sync();
		assertFalse(window.isDisplayable());
		Bukkit.fire(new PlayerJoinEvent(() -> "Alex"));
		assertEquals("[JOIN] >> Alex\n", lines(window()));
	}

	@Test
	public void stopDisablesThePluginAndExits() throws Exception {
		JFrame window = start("");
		// Makes System.exit throw so the test JVM keeps running; every other permission passes,
		// including removing the manager in finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
				if (permission.getName().startsWith("exitVM")) {
					throw new SecurityException();
				}
			}
		});
		try {
			find(window, AbstractButton.class, "STOP").doClick();
			sync();
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("> stop\n", output.toString());
	}

	private JFrame start(String input) throws Exception {
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(output));
		Bukkit.main(new String[0]);
		return window();
	}

	private static JFrame window() {
		Window[] windows = Window.getWindows();
		return (JFrame) windows[windows.length - 1];
	}

	/**
	 * The server runs tasks one at a time in order, so waiting on an empty task means all earlier
	 * ones are done; the Swing wait comes second because those tasks may post window updates.
	 */
	private static void sync() throws Exception {
		FutureTask<?> task = new FutureTask<>(() -> null);
		Bukkit.getScheduler().scheduleSyncDelayedTask(null, task);
		task.get();
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	private static String lines(JFrame window) throws Exception {
		sync();
		ListModel<?> model = find(window, JList.class, null).getModel();
		String lines = "";
		for (int i = 0; i < model.getSize(); i++) {
			lines += model.getElementAt(i) + "\n";
		}
		// Strips a leading time stamp from each line, so [12:00:01] [JOIN] >> Alex becomes [JOIN]
		// >> Alex.
		return lines.replaceAll("(?m)^\\[\\d\\d:\\d\\d:\\d\\d\\] ", "");
	}

	/**
	 * Checks only direct children of the content pane, or a scroll pane's view; text is matched as
	 * button text, so pass null for other types.
	 */
	private static <T extends Component> T find(JFrame window, Class<T> type, String text) {
		for (Component component : window.getContentPane().getComponents()) {
			if (component instanceof JScrollPane) {
				component = ((JScrollPane) component).getViewport().getView();
			}
			if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText()))) {
				return type.cast(component);
			}
		}
		return null;
	}
}
