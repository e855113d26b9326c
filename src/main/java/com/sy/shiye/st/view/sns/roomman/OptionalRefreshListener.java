/*
 * Turns a swipe-to-refresh on a MyOptionalView into loadOptional(true, false), the view's refresh
 * load.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.support.v4.widget.SwipeRefreshLayout;

final class OptionalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	OptionalRefreshListener(MyOptionalView myOptionalView) {
		this.owner = myOptionalView;
	}

	final MyOptionalView owner;

	@Override
	public final void onRefresh() {
		this.owner.loadOptional(true, false);
	}
}
