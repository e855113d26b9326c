/*
 * Hands a swipe-to-refresh gesture to the home page's loadData, passing true and then false as its
 * two flags.
 */
package com.sy.shiye.st.view.mianview;

import android.support.v4.widget.SwipeRefreshLayout;

final class HomePageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	HomePageView homePage;

	HomePageRefreshListener(HomePageView homePage) {
		this.homePage = homePage;
	}

	@Override
	public final void onRefresh() {
		// 加载数据
		homePage.loadData(true, false);
	}

}
