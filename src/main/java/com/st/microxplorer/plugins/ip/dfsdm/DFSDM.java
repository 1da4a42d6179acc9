/*
 * Plugs the DFSDM configuration panel into the IP plugin framework. onEnable builds a ParamManager
 * once, getUI wraps it in a new DfsdmPanel, and a "value" property change from that panel closes
 * the parent window.
 */
package com.st.microxplorer.plugins.ip.dfsdm;

import com.st.microxplorer.plugins.ip.dfsdm.gui.DfsdmPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.ButtonStateConstants;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class DFSDM extends IPUIPlugin implements ButtonStateConstants, PropertyChangeListener {
	private  Component ui;
	private DfsdmPanel m_clMainPanel = null;
	private ParamManager m_clParamManager = null;
	
    @Override
    public Component getUI() {
    	// Builds a fresh panel on each call and stores it in ui, so propertyChange only reacts to
    	// the latest one; onEnable must run first or the panel receives a null ParamManager.
    	ui = m_clMainPanel = new DfsdmPanel(this,m_clParamManager);
        return m_clMainPanel;
    }

    @Override
    public void onEnable() {
        if(m_clParamManager == null){
        	m_clParamManager = new ParamManager(ip);
        }
    }
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getSource().equals(ui) && evt.getPropertyName().equals("value")) {
         getParent().dispose();
       }
    }
}
