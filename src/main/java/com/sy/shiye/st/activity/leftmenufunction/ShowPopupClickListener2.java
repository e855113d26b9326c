/*
 * Opens the text settings dialog, showing the one stored on the activity and building it through
 * showSettingsDialog only while none exists.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class ShowPopupClickListener2 implements OnClickListener {
	private final PolicyDetailActivity activity;

	ShowPopupClickListener2(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.settingsDialog != null) {
			activity.settingsDialog.show();
		} else {
			PolicyDetailActivity.showSettingsDialog(activity);
		}
	}

}
