/*
 * Stock web back button: resets the page's rtUpdateTag, then goes back in history when backFlag is
 * 0 and openMode isn't KH, opens homeUrl when navLevel isn't 1, and otherwise finishes.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class StockWebBackClickListener implements View.OnClickListener {
	final USStockWebActivity activity;

	StockWebBackClickListener(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.webView.loadUrl("javascript:rtUpdateTag = 0;");
		if ("0".equals(activity.backFlag) && !activity.openMode.equals("KH")) {
			activity.webView.goBack();
		} else if (Integer.parseInt(activity.navLevel) != 1) {
			activity.openPage(activity.homeUrl);
		} else {
			activity.finish();
		}
	}
}
