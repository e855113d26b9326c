/*
 * Routes messages to a BuyStockView on the handler's thread. Message 10 hides the search panel
 * that ShowSearchClickListener2 put into contentFrame and then, like message 11, takes the stock
 * code and name from the message bundle, shows them and loads stock info. Message 250 reloads
 * stock data with the flags false, false, true.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class BuyStockHandler extends Handler {
	
	final BuyStockView view;	
	
	BuyStockHandler(BuyStockView view) {
		super();
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 10:	
			// Removing the panel's view here lets ShowSearchClickListener2 add it back later.
			view.contentFrame.removeAllViews();
			view.contentFrame.setVisibility(View.GONE);
			view.refreshLayout.setVisibility(View.VISIBLE);
			view.stockCode = (String) msg.getData().get("code");
			view.stockName = (String) msg.getData().get("name");
			view.codeView.setText(view.stockCode);
			view.nameView.setText(view.stockName);
			view.loadStockInfo();
			break;
		case 11:
			view.stockCode = (String) msg.getData().get("code");
			view.stockName = (String) msg.getData().get("name");
			view.codeView.setText(view.stockCode);
			view.nameView.setText(view.stockName);
			view.loadStockInfo();
			break;
		case 250:
			view.loadStockData(false, false, true);
			break;
		default:
			break;
		}
	}
}
