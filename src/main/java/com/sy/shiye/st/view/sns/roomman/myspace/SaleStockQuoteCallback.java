/*
 * Applies a latest-quote response to the sale form when errorcode is 444. It sets the price input,
 * turns amount into count and the "can sell" line, and sets the limit buttons. It then passes the
 * order book to showQuotes. Any other errorcode only stops the refresh spinner.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Html;
import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Response callback for the latest-quote query that populates the sell
 * price, the maximum sellable count, and the limit-up/limit-down buttons.
 */
final class SaleStockQuoteCallback implements MapHandler {
	private final SaleStockView view;

	SaleStockQuoteCallback(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			view.priceInput.setText((String) map.get("currPrice"));
			try {
				// Amount is parsed as a double and truncated: "1500.9" gives count 1500. A null or
				// non-numeric amount throws, and the catch then shows 0 and sets count to 0.
				double dd = Double.parseDouble((String) map.get("amount"));
				view.count = (int) dd;
				view.maxSellView.setText(Html.fromHtml(
						"可卖<font color=" + ChartUtils.getSkinColorId(view.mContext, "_ipo_ps_toptc")
						+ ">" + view.count + "</font>股"
				));
				view.maxSellView.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				view.count = 0;
				view.maxSellView.setText(Html.fromHtml(
						"可卖<font color=" + ChartUtils.getSkinColorId(view.mContext, "_ipo_ps_toptc")
						+ ">0</font>股"
				));
				view.maxSellView.setVisibility(View.VISIBLE);
			}
			String limitDown = (String) map.get("limit_down");
			String limitUp = (String) map.get("limit_up");
			// Both limits must be non-empty. If either is missing, both buttons show dashes and
			// are disabled.
			if (!CommonUtils.isEmpty(limitDown) && !CommonUtils.isEmpty(limitUp)) {
				view.latestPriceView.setText("涨停" + limitUp);
				view.limitPriceView.setText("跌停" + limitDown);
				view.latestPriceView.setEnabled(true);
				view.limitPriceView.setEnabled(true);
			} else {
				view.latestPriceView.setText("涨停 -- ");
				view.limitPriceView.setText("跌停 -- ");
				view.latestPriceView.setEnabled(false);
				view.limitPriceView.setEnabled(false);
			}
			// This runs whichever way the amount parse went.
			view.showQuotes(
				(JSONArray) map.get("buyPrceList"),
				(JSONArray) map.get("buyAmountList"),
				(JSONArray) map.get("sellPrceList"),
				(JSONArray) map.get("sellAmountist")
			);
		} else {
			view.refreshLayout.setRefreshing(false);
		}
	}
}
