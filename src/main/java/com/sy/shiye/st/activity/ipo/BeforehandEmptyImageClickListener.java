/*
 * Hides emptyLayout and then calls loadData on the same activity, so a retry starts with the empty
 * view out of sight.
 */
package com.sy.shiye.st.activity.ipo;

import android.view.View;

/**
 * The empty view's button loads the list again.
 */
final class BeforehandEmptyImageClickListener implements View.OnClickListener {

	final IPOBeforehandActivity activity;

	BeforehandEmptyImageClickListener(IPOBeforehandActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emptyLayout.setVisibility(View.GONE);
		activity.loadData();
	}
}
