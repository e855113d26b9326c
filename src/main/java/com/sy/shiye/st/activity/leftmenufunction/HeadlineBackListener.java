/*
 * Click handler that closes the given HeadlineActivity and then applies a custom pair of
 * transition animations for leaving.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class HeadlineBackListener implements View.OnClickListener {
    final HeadlineActivity activity;

	HeadlineBackListener(HeadlineActivity headlineActivity) {
		activity = headlineActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968585, 2130968581);
	}
}
