/*
 * Starts a VIP data reload on each swipe-to-refresh gesture, calling loadData with refresh true
 * and showProgress false.
 */
package com.sy.shiye.st.view.mianview;

import android.support.v4.widget.SwipeRefreshLayout;

final class VipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final VipPageView outerView;
	
	VipRefreshListener(VipPageView view) {
		outerView = view;
	}
	
	@Override
	public final void onRefresh() {
		outerView.loadData(true, false);
	}
}
