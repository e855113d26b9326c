/*
 * Turns a swipe-to-refresh gesture on a MySpaceView into loadSpace(true, false, false), the
 * refresh path of its data load.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.support.v4.widget.SwipeRefreshLayout;

final class MySpaceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	MySpaceRefreshListener(MySpaceView mySpaceView) {
		this.owner = mySpaceView;
	}

	final MySpaceView owner;

	@Override
	public final void onRefresh() {
		this.owner.loadSpace(true, false, false);
	}
}
