/*
 * Pull-down refresh handler: it clears the cookie and resets pageIndex to 1, so the request starts
 * over as a first page.
 */
package com.sy.shiye.st.view.usnews;

import android.support.v4.widget.SwipeRefreshLayout;

// 下拉刷新的listener
final class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	
	final USNoticeView view;
	
	NoticeRefreshListener(USNoticeView view) {
        this.view = view;
    }

	@Override
	public void onRefresh() {
		view.cookie = "";
		view.pageIndex = 1;
		view.loadData(true, false);
	}

}
