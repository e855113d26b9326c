/*
 * Pull-up load handler for USNoticeView: it sets pageIndex to 2 and loads a non-first page without
 * an alert.
 */
package com.sy.shiye.st.view.usnews;

import com.sy.shiye.st.ui.ActionCallback;

// 上拉加载的listener
final class NoticeLoadMoreListener implements ActionCallback {
	
	final USNoticeView view;
	
	NoticeLoadMoreListener(USNoticeView view) {
        this.view = view;
    }

	@Override
	public void onComplete() {
		view.pageIndex = 2;
		view.loadData(false, false);
	}

}
