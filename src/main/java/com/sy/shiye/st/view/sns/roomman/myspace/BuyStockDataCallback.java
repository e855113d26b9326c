/*
 * Applies a holdings-list result to a BuyStockView. On errorcode "444" it hands the list to one of
 * three display methods, records its size and activates the quote timer for a non-empty list. It
 * then shows the order book and marks the view loaded; any other code only stops the refresh
 * indicator.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import com.sy.shiye.st.util.MapHandler;

final class BuyStockDataCallback implements MapHandler {
	
	final BuyStockView view;	
	/**
	 * replace takes precedence over append; with both false the list goes to refreshStockList.
	 */
	private final boolean replace;
	private final boolean append;	
	
	/**
	 * @param view
	 * @param replace
	 * @param append
	 */
	BuyStockDataCallback(BuyStockView view,boolean replace, boolean append) {
		this.view = view;
		this.replace = replace;
		this.append = append;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapHandler#handle(java.util.HashMap)
	 */
	@Override
	public final void handle(HashMap params)
	{
		if ("444".equals((String) params.get("errorcode"))) {
			List<HashMap<String, String>> list = (List<HashMap<String, String>>) params.get("list_data1");

			if (replace) {
				BuyStockView.showStockList(view, list);
			} else {
				if (append)
					BuyStockView.updateStockList(view, list);
				else
					BuyStockView.refreshStockList(view, list);
			}
			// A null or empty list sets itemCount to 0 and leaves the quote timer as it was.
			if (list != null && list.size() != 0) {
				view.itemCount = list.size();
				if (view.quoteTimer != null) {
					view.quoteTimer.setActive(true);
				}
			} else {
				view.itemCount = 0;
			}
			BuyStockView.showQuotes(view, (JSONArray)params.get("buyPrceList"), (JSONArray)params.get("buyAmountList"), (JSONArray)params.get("sellPrceList"), (JSONArray)params.get("sellAmountist"));
			view.loaded = true;
		} else
			view.refreshLayout.setRefreshing(false);
	}
}
