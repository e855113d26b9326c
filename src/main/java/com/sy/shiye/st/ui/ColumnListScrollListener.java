/*
 * Installed by MultiColumnListView as its own list scroll listener; each onScroll goes to
 * dispatchColumnScroll with the list's row positions, and scroll-state changes are dropped.
 */
package com.sy.shiye.st.ui;

import android.widget.AbsListView;

/**
 * Hands the list's scroll positions on to the column scroll listener.
 */
final class ColumnListScrollListener implements AbsListView.OnScrollListener {
	final MultiColumnListView listView;

	ColumnListScrollListener(MultiColumnListView listView) {
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		listView.dispatchColumnScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}
}
