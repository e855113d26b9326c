package com.sy.shiye.st.adapter;

import android.widget.AbsListView;

/**
 * Loads the face images of the visible cells when the grid stops scrolling, and on its first
 * layout, so only what is on screen is read into the cache.
 */
final class FaceGridScrollListener implements AbsListView.OnScrollListener {
	final GridViewAdapter adapter;
	private boolean firstEnter = true;

	FaceGridScrollListener(GridViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			adapter.loadBitmaps(adapter.mFirstVisibleItem, adapter.mVisibleItemCount);
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		adapter.mFirstVisibleItem = firstVisibleItem;
		adapter.mVisibleItemCount = visibleItemCount;
		// The grid does not scroll on its first layout, so the first visible cells load here.
		if (firstEnter && visibleItemCount > 0) {
			adapter.loadBitmaps(firstVisibleItem, visibleItemCount);
			firstEnter = false;
		}
	}
}
