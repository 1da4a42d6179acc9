// Does the host program's part: makes a DFSDM IP, opens the plug-in over it, prints the IP once the dialog closes.
import com.st.microxplorer.plugins.ip.dfsdm.DFSDM;

import java.util.LinkedHashMap;
import java.util.Map;

public class DfsdmExample {
	public static void main(String[] args) {
		Map<String, String> ip = new LinkedHashMap<>();
		for (int i = 0; i < 4; i++) {
			ip.put("SincOrder_FIL" + i, "DFSDM_FILTER_FASTSINC_ORDER");
			ip.put("Fosr_FIL" + i, "1");
			ip.put("Iosr_FIL" + i, "1");
		}
		new DFSDM().open(ip).setVisible(true);
		ip.forEach((name, value) -> System.out.println(name + "=" + value));
		System.exit(0);
	}
}
