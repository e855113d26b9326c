/*
 * Swipe-to-refresh handler that calls loadMoneyData on the money view with the first flag true and
 * the second false.
 */
package com.sy.shiye.st.view.myattentionview;

import android.support.v4.widget.SwipeRefreshLayout;

final class MoneyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final MyViewMoneyView view;
	
	MoneyRefreshListener(MyViewMoneyView view) {
		this.view=view;
	}

	@Override
	public void onRefresh() {
		view.loadMoneyData(true,false);
	}

}
