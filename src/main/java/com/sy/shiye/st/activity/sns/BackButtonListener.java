/*
 * Closes the friend list screen on tap, passing the two numeric resource ids to
 * overridePendingTransition as its enter and exit animations.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {

	final SNSFriendListActivity activity;

	BackButtonListener(SNSFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968580, 2130968586);
	}
}
