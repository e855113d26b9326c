/*
 * Hides the A-stock banner frame on click; TransactionByAStockView attaches it to the close image.
 */
package com.sy.shiye.st.view.transaction;

import android.view.View;

final class HideBannerClickListener implements View.OnClickListener {
	final TransactionByAStockView view;

	HideBannerClickListener(TransactionByAStockView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		this.view.bannerLayout.setVisibility(View.GONE);
	}
}
