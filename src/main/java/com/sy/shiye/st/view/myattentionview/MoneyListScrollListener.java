/*
 * Scroll listener that re-enables the money view's refresh layout whenever the first visible item
 * is index 0.
 */
package com.sy.shiye.st.view.myattentionview;

import android.widget.AbsListView;

final class MoneyListScrollListener implements AbsListView.OnScrollListener {

	private final MyViewMoneyView moneyView;
	
	MoneyListScrollListener(MyViewMoneyView view) {
		this.moneyView=view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Other positions leave the enabled state as it is.
		if (firstVisibleItem == 0) {
			moneyView.refreshLayout.setEnabled(true);
		}
	}

}
