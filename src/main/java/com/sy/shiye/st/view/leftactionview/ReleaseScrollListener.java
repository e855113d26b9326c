package com.sy.shiye.st.view.leftactionview;

import android.widget.AbsListView;

final class ReleaseScrollListener implements AbsListView.OnScrollListener {
	final ReleaseTabView tab;

	ReleaseScrollListener(ReleaseTabView tab) {
		this.tab = tab;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// At the end of a full page, the next page is asked for once.
		if (scrollState == SCROLL_STATE_IDLE && !tab.loading && !tab.lastPage && tab.dataList != null
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			tab.loadData(true, false);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
