/*
 * Swaps the sale view's body for the stock-search panel and hides the list. The panel is built on
 * the first tap with the view's adapterHandler and reused after that.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

/**
 * Listener that switches the body container to the stock-search panel.
 */
final class ShowSearchClickListener implements View.OnClickListener {
	private final SaleStockView view;

	ShowSearchClickListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Emptying the container first matters, because adding the cached panel view while it
		// still has a parent would throw.
		view.container.removeAllViews();
		if (view.searchPanel == null) {
			view.searchPanel = new SearchPanel(view.mContext, view.adapterHandler);
		}
		view.container.addView(view.searchPanel.getView());
		view.container.setVisibility(View.VISIBLE);
		view.refreshLayout.setVisibility(View.GONE);
	}
}
