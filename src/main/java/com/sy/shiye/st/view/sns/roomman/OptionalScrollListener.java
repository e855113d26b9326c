/*
 * Re-enables the MyOptionalView's pull-to-refresh whenever the list's first item is the first
 * visible one. It never disables refresh, and scroll-state changes are ignored.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.widget.AbsListView;

final class OptionalScrollListener implements AbsListView.OnScrollListener {
	OptionalScrollListener(MyOptionalView myOptionalView) {
		this.owner = myOptionalView;
	}

	final MyOptionalView owner;

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
							   int totalItemCount) {
		if (firstVisibleItem == 0) {
			this.owner.refreshLayout.setEnabled(true);
		}
	}
}
