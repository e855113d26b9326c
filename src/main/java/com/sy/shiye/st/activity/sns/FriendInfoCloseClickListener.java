/*
 * Closes the friend info screen on a tap, with the same transition animation ids as its back
 * button listener.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FriendInfoCloseClickListener implements View.OnClickListener {

	final SNSFriendInfoActivity activity;

	FriendInfoCloseClickListener(SNSFriendInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968585,
				2130968581);
	}
}
