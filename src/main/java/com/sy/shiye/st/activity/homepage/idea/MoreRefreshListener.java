/*
 * Reloads IdeaThemeMoreActivity on a pull to refresh by calling reload with its first flag true
 * and its second false.
 */
package com.sy.shiye.st.activity.homepage.idea;

import android.support.v4.widget.SwipeRefreshLayout;

final class MoreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final IdeaThemeMoreActivity activity;

	MoreRefreshListener(IdeaThemeMoreActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onRefresh() {
		IdeaThemeMoreActivity.reload(this.activity, true, false);
	}
}
