/*
 * Pull-to-refresh for international news: it sets showType "1", clears the cookie so paging
 * restarts, then calls reloadNews as a refresh.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 
 * 国际资讯 - 刷新
 *
 */
final class InternationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final InternationNewsActivity activity;
	
	InternationRefreshListener(InternationNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onRefresh() {
		// 下拉刷新
		activity.showType = "1";
		// The cookie must be cleared before reloadNews, so the request does not continue from the
		// last page cursor.
		activity.cookie = "";
		InternationNewsActivity.reloadNews(activity, true);
	}
}
