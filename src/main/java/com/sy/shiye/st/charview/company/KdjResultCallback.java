/*
 * Receives the map built by KdjDataParser2 and, when its errorcode is the string 444, draws the
 * KDJ chart from it, sets the source title and marks the panel loaded.
 */
package com.sy.shiye.st.charview.company;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class KdjResultCallback implements com.sy.shiye.st.util.MapHandler {
	final KdjPanel panel;

	KdjResultCallback(KdjPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void handle(HashMap data) {
		String errCode = (String) data.get("errorcode");
		// Any other code leaves the panel hidden and not loaded.
		if ("444".equals(errCode)) {
			try {
				KdjPanel.applyKdjChart(this.panel,
						(List) data.get("list_data1"),
						(List) data.get("list_data2"),
						(List) data.get("list_data3"),
						(ArrayList) data.get("list_data4"),
						((Double) data.get("max")).doubleValue(),
						((Double) data.get("min")).doubleValue());
			} catch (Exception e) {
				// A missing or wrongly typed entry lands here and the chart is drawn empty with a
				// 0..0 range; the title and loaded flag are still set below.
				ArrayList kPoints = new ArrayList();
				ArrayList dPoints = new ArrayList();
				ArrayList jPoints = new ArrayList();
				ArrayList xLabels = new ArrayList();
				KdjPanel.applyKdjChart(this.panel, kPoints, dPoints,
						jPoints, xLabels, 0.0D, 0.0D);
			}

			this.panel.title.setText((String) data.get("source"));
			this.panel.markLoaded();
		}

	}
}
