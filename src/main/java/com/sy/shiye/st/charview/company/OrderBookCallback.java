/*
 * Applies the map keys that OrderBookParser writes to the owning StockSummaryView: first the quote
 * array, then the buy and sell price and amount lists for pkChart, and then it reactivates
 * dataTask if one exists.
 */
package com.sy.shiye.st.charview.company;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;

final class OrderBookCallback implements MapHandler {
	final StockSummaryView owner;

	OrderBookCallback(StockSummaryView owner) {
		this.owner = owner;
	}

	@Override  
	public void handle(HashMap map) {
		try {
			JSONArray order = (JSONArray) map.get("jsonArray");
			// A null jsonArray leaves the view and the task untouched.
			if (null != order) {
				owner.applyQuoteJson(order);
				owner.pkChart.fillTabs((JSONArray) map.get("buyPrceList"), (JSONArray) map.get("buyAmountList"), (JSONArray) map.get("sellPrceList"), (JSONArray) map.get("sellAmountist"));
				if (null != owner.dataTask) {
					owner.dataTask.setActive(true);
				}
			}
		} catch (Exception e) {
			// Any failure, including a wrong cast, is printed, and the steps after it are skipped.
			e.printStackTrace();
		}
	}
}
