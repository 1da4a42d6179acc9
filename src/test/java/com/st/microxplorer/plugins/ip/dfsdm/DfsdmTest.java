/*
 * Drives the DFSDM plug-in through the host dialog: each test fills the ip map with per-filter
 * order, Fosr and Iosr entries, opens the plug-in, edits named fields and clicks buttons. click
 * runs a timer that answers any option pane and keeps its message in warning, from which flagged()
 * reads the filters named. Assertions on ip show when edits are written and that a declined
 * warning writes nothing.
 */
package com.st.microxplorer.plugins.ip.dfsdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class DfsdmTest {
	/**
	 * Insertion order is kept, so the host's fields follow the order filter() put the keys in.
	 */
	private final Map<String, String> ip = new LinkedHashMap<>();
	private final DFSDM plugin = new DFSDM();
	/**
	 * Message of the option pane answered during the last click, or null when none showed.
	 */
	private String warning;

	/**
	 * order is wrapped, so "SINC3" becomes DFSDM_FILTER_SINC3_ORDER.
	 */
	private void filter(int i, String order, String fosr, String iosr) {
		ip.put("SincOrder_FIL" + i, "DFSDM_FILTER_" + order + "_ORDER");
		ip.put("Fosr_FIL" + i, fosr);
		ip.put("Iosr_FIL" + i, iosr);
	}

	/**
	 * Depth-first: fields match by the parameter name the host sets, buttons by their label; null
	 * when nothing matches.
	 */
	private static Component find(Container root, String name) {
		for (Component c : root.getComponents()) {
			if (name.equals(c.getName()) || c instanceof AbstractButton b && name.equals(b.getText())) {
				return c;
			}
			// Returns only on a match, so the remaining siblings are still searched.
			if (c instanceof Container child && (c = find(child, name)) != null) {
				return c;
			}
		}
		return null;
	}

	/** Clicks the button, answering a warning, if one shows, with the given option. */
	private void click(JDialog dialog, String button, int answer) throws Exception {
		// Reset so a message from an earlier click is not read again.
		warning = null;
		// If the click shows a modal option pane, its nested event loop keeps this timer firing;
		// setting the pane's value closes it with answer.
		Timer timer = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof JDialog d && d.getContentPane().getComponent(0) instanceof JOptionPane pane) {
					warning = pane.getMessage().toString();
					pane.setValue(answer);
				}
			}
		});
		timer.start();
		// Returns only after the click's handlers, and any pane they showed, have finished.
		SwingUtilities.invokeAndWait(((AbstractButton) find(dialog, button))::doClick);
		// Stopped so it cannot answer panes from later steps.
		timer.stop();
	}

	private static void edit(JDialog dialog, String name, String value) {
		((JFormattedTextField) find(dialog, name)).setValue(value);
	}

	@Test
	public void openAgainShowsUnappliedEdits() {
		filter(0, "FASTSINC", "1", "1");
		edit(plugin.open(ip), "Fosr_FIL0", "64");
		// The second dialog shows 64 while ip still holds 1.
		assertEquals("64", ((JFormattedTextField) find(plugin.open(ip), "Fosr_FIL0")).getText());
		assertEquals("1", ip.get("Fosr_FIL0"));
	}

	@Test
	public void applyWarnsOfExactlyTheFlaggedFilters() throws Exception {
		for (int i = 0; i < 4; i++) {
			filter(i, "FASTSINC", "1", "1");
		}
		JDialog dialog = plugin.open(ip);
		edit(dialog, "Fosr_FIL1", "64");
		click(dialog, "Apply", JOptionPane.NO_OPTION);
		assertNull(warning);
		assertEquals("64", ip.get("Fosr_FIL1"));

		edit(dialog, "SincOrder_FIL0", "DFSDM_FILTER_SINC3_ORDER");
		edit(dialog, "Fosr_FIL0", "1024");
		edit(dialog, "Iosr_FIL0", "4");
		edit(dialog, "Fosr_FIL2", "32768");
		// Snapshot proving a declined warning writes nothing.
		Map<String, String> before = new LinkedHashMap<>(ip);
		click(dialog, "Apply", JOptionPane.NO_OPTION);
		assertEquals(" Filter 0 Filter 2 values", warning.substring(0, warning.indexOf(" for ")));
		assertEquals(before, ip);
		click(dialog, "Apply", JOptionPane.YES_OPTION);
		assertEquals("1024", ip.get("Fosr_FIL0"));
	}

	@Test
	public void okWritesTheIpAndClosesTheDialog() throws Exception {
		filter(0, "FASTSINC", "1", "1");
		JDialog dialog = plugin.open(ip);
		edit(dialog, "Fosr_FIL0", "64");
		click(dialog, "OK", JOptionPane.NO_OPTION);
		assertEquals("64", ip.get("Fosr_FIL0"));
		assertEquals(false, dialog.isDisplayable());
	}

	/**
	 * Empty when no warning showed.
	 */
	private String flagged() throws Exception {
		click(plugin.open(ip), "Apply", JOptionPane.NO_OPTION);
		return warning == null ? "" : warning.substring(0, warning.indexOf(" values"));
	}

	@Test
	public void fastSincDoublesAndSincOrderIsTheExponent() throws Exception {
		filter(0, "FASTSINC", "32768", "1");
		filter(1, "SINC2", "32768", "1");
		filter(2, "SINC1", "2147483647", "1");
		filter(3, "SINC3", "1024", "2");
		assertEquals(" Filter 0 Filter 3", flagged());
	}

	@Test
	public void unknownOrderChecksIosrAloneAndBadParametersPass() throws Exception {
		// 2147483648 is one past the int maximum.
		filter(0, "OTHER", "1000000", "2147483648");
		filter(1, "OTHER", "1000000000", "1");
		filter(2, "SINC5", "1000000", "1");
		// A missing Iosr and a non-numeric Fosr flag nothing.
		ip.remove("Iosr_FIL2");
		filter(3, "SINC5", "abc", "1");
		assertEquals(" Filter 0", flagged());
	}
}
