/*
 * Closes the screen on tap, passing the two numeric resource ids to overridePendingTransition as
 * its enter and exit animations.
 */
package com.sy.shiye.st.activity.shareindex;

import android.view.View;

final class ReplayCpBackListener implements View.OnClickListener {

	final ReplayCpIndexActivity activity;

	ReplayCpBackListener(ReplayCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
