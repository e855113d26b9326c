/*
 * Re-runs TransactionByAStockView.requestData on click, which builds and executes a fresh request
 * task each time.
 */
package com.sy.shiye.st.view.transaction;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final TransactionByAStockView view;

	RefreshClickListener(TransactionByAStockView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.requestData();

	}
}
