/*
 * An interface with no members in the DFSDM plug-in's gui package.
 */
package com.st.microxplorer.plugins.ip.dfsdm.gui;

public interface DfsdmConstants {
}
