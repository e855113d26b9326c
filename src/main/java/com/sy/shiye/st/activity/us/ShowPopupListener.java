/*
 * Click handler that shows the existing settingsDialog, or calls showSettingsDialog when none
 * exists yet.
 */
package com.sy.shiye.st.activity.us;

import android.view.View;

final class ShowPopupListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	ShowPopupListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.settingsDialog != null)
			activity.settingsDialog.show();
		else
			USNewsDetailActivity.showSettingsDialog(activity);
	}
}
