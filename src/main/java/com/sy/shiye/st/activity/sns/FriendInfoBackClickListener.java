/*
 * Closes the friend info screen on a tap and passes the two ids as enter and exit transition
 * animations.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FriendInfoBackClickListener implements View.OnClickListener {

	final SNSFriendInfoActivity activity;

	FriendInfoBackClickListener(SNSFriendInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(
				2130968585,
				2130968581);
	}
}
