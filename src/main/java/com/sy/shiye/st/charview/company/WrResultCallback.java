/*
 * Receives the map built by WrDataParser2 and, only when errorcode equals the string 444, passes
 * its points, labels and bounds to WrChartView.showChart, then sets the source text and marks the
 * owner loaded.
 */
package com.sy.shiye.st.charview.company;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class WrResultCallback implements com.sy.shiye.st.util.MapHandler {
	final WrChartView owner;

	WrResultCallback(WrChartView owner) {
		this.owner = owner;
	}

	@Override
	public final void handle(HashMap map) {
		String errCode = (String) map.get("errorcode");
		if ("444".equals(errCode)) {
			try {
				WrChartView.showChart(this.owner,
						(List) map.get("list_data1"),
						(ArrayList) map.get("list_data2"),
						(Double) map.get("max"),
						(Double) map.get("min"));
			} catch (Exception e) {
				// Any exception while showing the parsed data is answered with an empty chart and
				// 0.0 bounds; the source text and loaded flag are set either way.
				ArrayList list1 = new ArrayList();
				ArrayList buyList = new ArrayList();
				WrChartView.showChart(this.owner, list1, buyList, Double.valueOf(0.0D),
						Double.valueOf(0.0D));
			}

			this.owner.sourceText.setText((String) map.get("source"));
			this.owner.markLoaded();
		}

	}
}
