/*
 * Implements the map handler callback for a stock table panel, keeping that panel and receiving a
 * response map with a "msgcode" entry.
 */
package com.sy.shiye.st.charview.stocktable;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

final class MessageCallback implements MapHandler {
	final StockTablePanel chart;

	@Override
	public final void handle(HashMap map) {
		"1".equals((String) map.get("msgcode"));
	}

	MessageCallback(StockTablePanel statisticsActivity) {
		this.chart = statisticsActivity;
	}
}
