// Stand-in for the host program's API: the base of a plug-in, and what the host does to open one.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.util.Map;

import javax.swing.JDialog;

public abstract class IPUIPlugin {
	/** The IP being configured: its parameters' values by name, in their order. */
	public Map<String, String> ip;
	private JDialog parent;

	public abstract Component getUI();

	public abstract void onEnable();

	public JDialog getParent() {
		return parent;
	}

	/** Opens the plug-in over the IP in a new modal dialog, which is returned unshown. */
	public JDialog open(Map<String, String> ip) {
		this.ip = ip;
		parent = new JDialog((Frame) null, getClass().getSimpleName(), true);
		onEnable();
		Component ui = getUI();
		parent.add(ui);
		ui.addPropertyChangeListener((PropertyChangeListener) this);
		parent.pack();
		return parent;
	}
}
