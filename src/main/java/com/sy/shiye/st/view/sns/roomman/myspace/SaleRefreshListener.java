/*
 * Reloads the sale view's stock on a pull-to-refresh, calling loadStock with the flags true,
 * false, false.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.support.v4.widget.SwipeRefreshLayout;

final class SaleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final SaleStockView view;	
	
	SaleRefreshListener(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener#onRefresh()
	 */
	@Override
	public final void onRefresh()
	{
		view.loadStock(true, false, false);
	}
}
