package com.sy.shiye.st.activity.homepage.news;

import com.sy.shiye.st.ui.ActionCallback;

/**
 * 
 * 国际资讯 - 加载更多
 *
 */
final class InternationLoadListener implements ActionCallback {

	final InternationNewsActivity activity;
	
	InternationLoadListener(InternationNewsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onComplete() {
		// 上拉加载更多
		activity.showType = "3";
		// cookie is kept, so the request continues from the last page cursor.
		InternationNewsActivity.reloadNews(activity, false);
		
	}
}
