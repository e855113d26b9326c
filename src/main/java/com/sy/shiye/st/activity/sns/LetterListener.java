package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.ui.StringCallback;

final class LetterListener implements StringCallback {

	final SNSFriendListActivity activity;

	LetterListener(SNSFriendListActivity activity) {
		this.activity = activity;
	}

	// Scrolls to the first friend filed under the touched letter
	@Override
	public void onText(String letter) {
		int position = activity.adapter.getPositionForSection(letter.charAt(0));
		if (position != -1) {
			activity.friendList.setSelection(position);
		}
	}
}
