/*
 * Click handler that dismisses the activity's settingsDialog; that field must already be set,
 * since no null check is made.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	DismissClickListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.settingsDialog.dismiss();
	}

}
