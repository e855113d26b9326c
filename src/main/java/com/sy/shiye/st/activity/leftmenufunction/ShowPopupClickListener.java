/*
 * Shows the settings dialog, reusing settingsDialog once it exists and otherwise letting
 * showSettingsDialog build it on the first click.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener {
    final HeadLineDetailActivity activity;

	ShowPopupClickListener(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.settingsDialog != null) {
			activity.settingsDialog.show();
		} else {
			HeadLineDetailActivity.showSettingsDialog(activity);
		}
	}
}
