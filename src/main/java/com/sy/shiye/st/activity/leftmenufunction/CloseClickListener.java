/*
 * Click handler that closes the given HeadLineDetailActivity with finish() alone, applying no
 * custom transition animation.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	CloseClickListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
