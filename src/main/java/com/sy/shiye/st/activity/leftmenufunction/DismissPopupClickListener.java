/*
 * Dismisses the settings dialog on click. The dialog stays stored on the activity, so
 * ShowPopupClickListener2 shows that same dialog again next time.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;
import android.view.View.OnClickListener;

final class DismissPopupClickListener implements OnClickListener {
	private final PolicyDetailActivity activity;

	DismissPopupClickListener(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.settingsDialog.dismiss();
	}

}
