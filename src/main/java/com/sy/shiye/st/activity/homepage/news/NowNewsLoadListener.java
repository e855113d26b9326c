/*
 * Load-more trigger: it sets showType "3" before loadNews, so the callback appends, and helpInfo
 * is kept as the cursor.
 */
package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * 
 * 即时资讯 - 加载更多
 *
 */
final class NowNewsLoadListener implements ActionCallback {

	final NowNewsActivity activity;
	
	NowNewsLoadListener(NowNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onComplete() {
		// 上拉加载更多
		activity.showType = "3";
		activity.loadNews(false, false);
	}
}
