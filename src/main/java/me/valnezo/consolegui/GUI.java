/*
 * Builds a fixed-layout Swing window that shows server activity as timestamped lines and lets the
 * operator send console commands. Typed text (sent with Enter or the send button) and the
 * whitelist, reload and stop controls all go through dispatch. Dispatch hands each command to the
 * Bukkit scheduler, so it runs on the server thread rather than the Swing event thread. Lines
 * reach the list through addToConsole, which moves the model update onto the Swing event thread.
 * The frame shows itself at the end of construction.
 */
package me.valnezo.consolegui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class GUI extends JFrame {

	private JPanel contentPane;
	private JTextField textField;
	/**
	 * Holds the logged lines in the order they are added; the code only appends to it and never
	 * trims it, so it grows for as long as the frame lives.
	 */
	private DefaultListModel model = new DefaultListModel();
	private JList list;
	private Plugin plugin;
	public static JCheckBox chckbxShowJoinquitMessages;
	public static JCheckBox chckbxShowDeathMessages;
	public static JCheckBox chckbxShowCommand;

	/**
	 * Create the frame.
	 */
	public GUI(Plugin plugin) {
		this.plugin = plugin;
		setTitle("ConsoleGUI");
		setResizable(false);
		setAlwaysOnTop(true);
		// The next call centres the 536 by 339 window on the screen, which overrides this
		// position, so only the size set here takes effect.
		setBounds(1000, 1000, 536, 339);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout each component below places itself with explicit pixel bounds, and
		// the frame is made non-resizable so these fixed positions stay in place.
		contentPane.setLayout(null);

		JLabel lblConsole = new JLabel("ConsoleGUI");
		lblConsole.setHorizontalAlignment(SwingConstants.CENTER);
		lblConsole.setBounds(10, 11, 510, 14);
		contentPane.add(lblConsole);

		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 36, 510, 197);
		contentPane.add(scrollPane);

		list = new JList();
		scrollPane.setViewportView(list);

		textField = new JTextField();
		textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Empty text is ignored; the send button's listener repeats this same send, log
				// and clear sequence.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && !textField.getText().isEmpty()) {
					dispatch(textField.getText());
					addToConsole("[CONSOLE] " + textField.getText());
					// The field is cleared only after both calls above have read the typed
					// command.
					textField.setText(null);
				}
			}
		});
		textField.setBounds(10, 241, 370, 20);
		contentPane.add(textField);
		textField.setColumns(10);

		JCheckBox chckbxWhitelist = new JCheckBox("Whitelist");
		chckbxWhitelist.setBounds(10, 282, 97, 23);
		contentPane.add(chckbxWhitelist);
		chckbxWhitelist.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The selection state after the click picks the command, so ticking the box turns
				// the whitelist on and unticking it turns the whitelist off.
				if(chckbxWhitelist.isSelected()) {
				dispatch("whitelist on");
				addToConsole("[CONSOLE] >> Die whitelist ist nun an!");
				}else {
				dispatch("whitelist off");
				addToConsole("[CONSOLE] >> Die whitelist ist nun aus!");
				}
			}
		});

		JButton btnSenden = new JButton("Senden");
		btnSenden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!textField.getText().isEmpty()) {
					dispatch(textField.getText());
					addToConsole("[CONSOLE] " + textField.getText());
					textField.setText(null);
				}
			}
		});
		btnSenden.setBounds(390, 240, 130, 23);
		contentPane.add(btnSenden);

		JButton btnReload = new JButton("RELOAD");
		btnReload.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dispatch("reload");
				// This only hides the frame; the reload itself runs later on the server thread.
				setVisible(false);
			}
		});
		btnReload.setBounds(431, 282, 89, 23);
		contentPane.add(btnReload);

		JButton btnStop = new JButton("STOP");
		btnStop.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				dispatch("stop");
			}
		});
		btnStop.setBounds(332, 282, 89, 23);
		contentPane.add(btnStop);
		setVisible(true);
	}

	public void addToConsole(String text) {
		// The timestamp is taken when this method is called, not when the Swing task runs, so a
		// line logged at 12:00:05 keeps that time even if the list update comes later.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		SwingUtilities.invokeLater(() -> {
			model.addElement("[" + sdf.format(cal.getTime()) + "] " + text);
			// Setting the same model again changes nothing, because addElement already notifies
			// the list.
			list.setModel(model);
		});
	}

	private void dispatch(String command) {
		// With no delay given, the command runs on a later server tick, after this method has
		// returned and usually after the caller has logged it.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,
				() -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command));
	}
}
