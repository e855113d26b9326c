/*
 * Pull-to-refresh: it sets showType "1" and clears helpInfo before loadNews(true, false), so the
 * request has no cursor and the callback replaces the list.
 */
package com.sy.shiye.st.activity.homepage.news;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 
 * 即时资讯 - 刷新
 *
 */
final class NowNewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NowNewsActivity activity;
	
	NowNewsRefreshListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onRefresh() {
		// 下拉刷新
		activity.showType = "1";
		activity.helpInfo = "";
		activity.loadNews(true, false);
	}
}
