/*
 * Each click repeats the common detail request through loadData on the held activity.
 */
package com.sy.shiye.st.activity.cptype;

import android.view.View;

final class CommonRefreshClickListener implements View.OnClickListener {
	CommonRefreshClickListener(CommonDetailActivity activity) {
		this.activity = activity;
	}

	final CommonDetailActivity activity;

	@Override
	public final void onClick(final View view) {
		activity.loadData();
	}
}
