/*
 * Reacts to messages for the sale view. Code 11 picks a stock and loads its info, and 250 reloads
 * the stock list. Code 10 does the same pick as 11, but first closes the search panel and shows
 * the list again. It then hides the max-sellable line and sets count to 0.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Handler for {@link SaleStockView}. Handles stock selection (10, 11) and
 * reload (250) messages.
 */
final class SaleStockHandler extends Handler {
	private final SaleStockView view;

	SaleStockHandler(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		LogUtil.i("shiye", "" + msg.toString());
		switch (msg.what) {
		case 11:
			view.stockCode = (String) msg.getData().get("code");
			view.stockName = (String) msg.getData().get("name");
			view.codeView.setText(view.stockCode);
			view.stockNameView.setText(view.stockName);
			view.loadStockInfo();
			break;
		case 250:
			view.loadStock(false, false, true);
			break;
		case 10:
			// This undoes what ShowSearchClickListener set up: the container is emptied and
			// hidden, and the list is shown.
			view.container.removeAllViews();
			view.container.setVisibility(View.GONE);
			view.refreshLayout.setVisibility(View.VISIBLE);
			view.stockCode = (String) msg.getData().get("code");
			view.stockName = (String) msg.getData().get("name");
			view.codeView.setText(view.stockCode);
			view.stockNameView.setText(view.stockName);
			view.loadStockInfo();
			view.maxSellView.setVisibility(View.GONE);
			// With count at 0, the fraction buttons fill 0, e.g. 0/3/100*100 = 0, until a new
			// quote sets count again.
			view.count = 0;
			break;
		default:
			break;
		}
	}
}
