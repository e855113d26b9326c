package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import com.sy.shiye.st.util.MapHandler;

/**
 * Response callback for the sellable-stock query that applies the parsed
 * stock list according to the {@code refresh}/{@code loadMore} flags,
 * records its size, activates the refresh timer when the list is not empty
 * and passes the order book to {@code updateOrderBook}.
 */
final class SaleStockQueryCallback implements MapHandler {
	private final SaleStockView view;
	private final boolean refresh;
	private final boolean loadMore;

	SaleStockQueryCallback(SaleStockView view, boolean refresh, boolean loadMore) {
		this.view = view;
		this.refresh = refresh;
		this.loadMore = loadMore;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			List<HashMap<String, String>> stockList = (List<HashMap<String, String>>) map.get("list_data1");
			// Refresh takes precedence over loadMore. The list is passed on even when it is null.
			if (refresh) {
				view.refreshList(stockList);
			} else if (loadMore) {
				view.updateList(stockList);
			} else {
				view.showList(stockList);
			}
			// A null or empty list sets holdingCount to 0. The timer is only ever switched on
			// here, never off.
			if (stockList != null && stockList.size() != 0) {
				view.lastSize = stockList.size();
				if (view.refreshTimer != null) {
					view.refreshTimer.setActive(true);
				}
			} else {
				view.lastSize = 0;
			}
			// These keys must match, spelling included, the keys SaleStockResponseParser writes.
			// Missing arrays arrive as null.
			view.showQuotes(
				(JSONArray) map.get("buyPrceList"),
				(JSONArray) map.get("buyAmountList"),
				(JSONArray) map.get("sellPrceList"),
				(JSONArray) map.get("sellAmountist")
			);
			// loading is set only on errorcode "444".
			view.loading = true;
		} else {
			view.refreshLayout.setRefreshing(false);
		}
	}
}
