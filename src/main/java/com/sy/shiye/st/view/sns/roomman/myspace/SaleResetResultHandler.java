/*
 * Handles a server reply for a SaleStockView. Code 1 sends message 0 to SaleStockView.sHandler and
 * clears the count, the inputs, the stock code and name, the five order-book rows and both limit
 * labels. For any numeric code, msgtxt is then shown as a short message.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import java.util.HashMap;

import com.sy.shiye.st.util.MapConsumer;

final class SaleResetResultHandler implements MapConsumer {
	
	final SaleStockView view;	
	
	SaleResetResultHandler(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see com.sy.shiye.st.util.MapConsumer#accept(java.util.HashMap)
	 */
	@Override
	public final void accept(HashMap params)
	{
		try {
			// A missing or non-numeric code throws here, and the catch skips both the reset and
			// the message.
			switch (Integer.parseInt((String) params.get("code"))) {
			case 1:
				SaleStockView.sHandler.sendEmptyMessage(0);
				view.count = 0;
				view.amountInput.setText("");
				view.stockNameView.setText("");
				view.priceInput.setText("");
				view.stockCode = "";
				view.codeView.setText("");
				// The loop indexes five entries of each array; a shorter array would throw, and
				// the catch would skip the remaining resets and the message.
				for (int i = 0; i < 5; i++) {
					view.buyPriceViews[i].setText("--");
					view.sellPriceViews[i].setText("--");
					view.buyCountViews[i].setText("--");
					view.sellCountViews[i].setText("--");
				}
				view.maxSellView.setText("");
				view.latestPriceView.setText("涨停"+" -- ");
				view.limitPriceView.setText("跌停"+" -- ");
				break;
			default:
				break;
			}
			view.mContext.showShortMsg((String) params.get("msgtxt"));
		} catch (Exception e) {
		}
	}
}
