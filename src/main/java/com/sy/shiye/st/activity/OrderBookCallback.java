/*
 * Shows the latest quote on the full-screen K-line screen. It reads the report time and the
 * order-book arrays that ShareInfoMapper puts into the map, under the same key spellings.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONArray;

import com.sy.shiye.st.util.MapHandler;

final class OrderBookCallback implements MapHandler {
	final KLineFullScreenActivity activity;
	
	OrderBookCallback(KLineFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			String reportTime = (String) map.get("reportTime");

			// Takes characters 11 to 15. For a value laid out as yyyy-MM-dd HH:mm:ss, that is
			// HH:mm. A null or shorter value throws, and everything after it is skipped.
			activity.timeView.setText(reportTime.substring(11, 16));
			activity.updatePriceViews();

			// The order book is updated only when the index chart already exists, which happens
			// when tab 0 is shown.
			if (activity.indexChart != null) {
				activity.indexChart.updateOrderBook(
						(JSONArray) map.get("buyPrceList"),
						(JSONArray) map.get("buyAmountList"),
						(JSONArray) map.get("sellPrceList"),
						(JSONArray) map.get("sellAmountist"));
			}

			if (activity.quoteUpdater != null) {
				activity.quoteUpdater.setActive(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
