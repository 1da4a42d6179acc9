// Stand-in for the host program's API: DFSDM implements this interface but uses none of its members.
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

public interface ButtonStateConstants {
}
