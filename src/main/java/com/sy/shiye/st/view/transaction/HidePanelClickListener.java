/*
 * Hides the owning view's banner panel on click, using GONE so the panel also gives up its layout
 * space.
 */
package com.sy.shiye.st.view.transaction;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
    final TransactionByUSStockView stockView;

	HidePanelClickListener(TransactionByUSStockView view) {
		stockView = view;
	}

	@Override
	public final void onClick(View view) {
		stockView.bannerLayout.setVisibility(View.GONE);
	}
}
