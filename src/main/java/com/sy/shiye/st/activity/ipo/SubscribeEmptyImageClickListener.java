/*
 * Retry handler for the subscription list's empty view. It hides the empty layout before calling
 * loadData, so the layout is off screen while the reload runs.
 */
package com.sy.shiye.st.activity.ipo;

import android.view.View;

/**
 * The empty view's button loads the list again.
 */
final class SubscribeEmptyImageClickListener implements View.OnClickListener {

	final IPOSubscribeActivity activity;

	SubscribeEmptyImageClickListener(IPOSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emptyLayout.setVisibility(View.GONE);
		activity.loadData();
	}
}
