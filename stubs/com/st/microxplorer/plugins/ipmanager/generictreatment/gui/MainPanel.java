// Stand-in for the host program's API: a field per parameter, and Apply and OK, which write the IP.
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements PropertyChangeListener {
	private final IPUIPlugin plugin;
	private final ParamManager paramManager;

	public MainPanel(IPUIPlugin plugin, ParamManager paramManager) {
		super(new GridLayout(0, 2));
		this.plugin = plugin;
		this.paramManager = paramManager;
		paramManager.params.forEach((name, param) -> {
			JFormattedTextField field = new JFormattedTextField(param.getCurrentValue());
			field.setName(name);
			field.addPropertyChangeListener("value", this);
			add(new JLabel(name));
			add(field);
		});
		JButton apply = new JButton("Apply");
		JButton ok = new JButton("OK");
		apply.addActionListener(e -> MainPanelActionApplyPerformed());
		ok.addActionListener(e -> MainPanelActionOKPerformed());
		add(apply);
		add(ok);
	}

	/** An edited field's committed value reaches its parameter, not yet the IP. */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		paramManager.getParam(((Component) evt.getSource()).getName()).setCurrentValue((String) evt.getNewValue());
	}

	private void writeIp() {
		paramManager.params.forEach((name, param) -> plugin.ip.put(name, param.getCurrentValue()));
	}

	protected void MainPanelActionApplyPerformed() {
		writeIp();
	}

	/** Writes the IP, then reports the choice as an option pane does, so the plug-in can close. */
	protected void MainPanelActionOKPerformed() {
		writeIp();
		firePropertyChange("value", null, JOptionPane.OK_OPTION);
	}
}
