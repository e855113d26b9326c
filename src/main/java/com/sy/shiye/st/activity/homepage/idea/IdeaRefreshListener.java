/*
 * Reloads the idea theme screen on a pull to refresh by calling loadData(true, false).
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.support.v4.widget.SwipeRefreshLayout;

final class IdeaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final IdeaThemeActivity activity;

	IdeaRefreshListener(IdeaThemeActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onRefresh() {
		this.activity.loadData(true, false);
	}
}
