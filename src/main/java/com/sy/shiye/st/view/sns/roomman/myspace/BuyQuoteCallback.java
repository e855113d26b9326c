/*
 * Applies a quote result to a BuyStockView. On errorcode "444" it fills the price input, the
 * buyable-share label, both limit buttons and the order book; any other code only stops the
 * refresh indicator. Its keys match those SaleQuoteParser writes, including the spellings
 * "buyPrceList" and "sellAmountist".
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Html;
import android.view.View;

import com.sy.shiye.st.charview.chart5.ChartUtils;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;

final class BuyQuoteCallback implements MapHandler {
	
	final BuyStockView view;	
	
	BuyQuoteCallback(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapHandler#handle(java.util.HashMap)
	 */
	@Override
	public final void handle(HashMap params)
	{
		if ("444".equals((String) params.get("errorcode"))) {
			view.priceInput.setText((String) params.get("currPrice"));
			try {
				// If "amount" is absent or not numeric, parseLong throws before the assignment. In
				// that case mode keeps its old value, and the label shows 0 without changing
				// priceView's visibility.
				view.mode = (int) Long.parseLong((String) params.get("amount"));
				view.priceView.setText(Html.fromHtml("可买<font color="+ChartUtils.getSkinColorId(view.mContext, "_ipo_ps_toptc")+">"+view.mode+"</font>股"));
				view.priceView.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				view.priceView.setText(Html.fromHtml("可买<font color="+ChartUtils.getSkinColorId(view.mContext, "_ipo_ps_toptc")+">0</font>股"));
			}
			final String min = (String) params.get("limit_down");
			final String max = (String) params.get("limit_up");
			// Both limits are needed; if either is missing, both buttons show " -- " and are
			// disabled.
			if (!CommonUtils.isEmpty(min)&&!CommonUtils.isEmpty(max)) {
				view.quantityPlusButton.setText("涨停" + max);
				view.priceUpButton.setText("跌停" + min);
				view.quantityPlusButton.setEnabled(true);
				view.priceUpButton.setEnabled(true);
			} else {
				view.quantityPlusButton.setText("涨停" + " -- ");
				view.priceUpButton.setText("跌停" + " -- ");
				view.quantityPlusButton.setEnabled(false);
				view.priceUpButton.setEnabled(false);
			}
			BuyStockView.showQuotes(view, (JSONArray)params.get("buyPrceList"), (JSONArray)params.get("buyAmountList"), (JSONArray)params.get("sellPrceList"), (JSONArray)params.get("sellAmountist"));
		} else
			view.refreshLayout.setRefreshing(false);
	}
}
