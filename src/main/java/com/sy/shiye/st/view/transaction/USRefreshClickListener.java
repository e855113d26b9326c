/*
 * Reloads US-stock data on click via loadData(true), showing progress, unlike the initial initData
 * load.
 */
package com.sy.shiye.st.view.transaction;

import android.view.View;

final class USRefreshClickListener implements View.OnClickListener {
	final TransactionByUSStockView view;

	USRefreshClickListener(TransactionByUSStockView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.loadData(true);
	}
}
