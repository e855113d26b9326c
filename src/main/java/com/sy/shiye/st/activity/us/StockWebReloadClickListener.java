/*
 * Click handler that reloads the current page in the activity's web view.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class StockWebReloadClickListener implements View.OnClickListener {
	final USStockWebActivity activity;

	StockWebReloadClickListener(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.reload();
	}
}
