// Stand-in for the host program's API: the current value of each IP parameter, kept apart from the IP.
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamManager {
	public final Map<String, Param> params = new LinkedHashMap<>();

	public ParamManager(Map<String, String> ip) {
		ip.forEach((name, value) -> params.put(name, new Param(value)));
	}

	/** Returns the parameter, or null when the IP has none of that name. */
	public Param getParam(String name) {
		return params.get(name);
	}

	public static class Param {
		private String currentValue;

		Param(String currentValue) {
			this.currentValue = currentValue;
		}

		public String getCurrentValue() {
			return currentValue;
		}

		public void setCurrentValue(String currentValue) {
			this.currentValue = currentValue;
		}
	}
}
