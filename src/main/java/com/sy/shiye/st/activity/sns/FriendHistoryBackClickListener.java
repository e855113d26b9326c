/*
 * Closes the friend chat history screen, first stopping any recording that the chat adapter's
 * player is making.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class FriendHistoryBackClickListener implements View.OnClickListener {

	final SNSFriendChatHistoryListActivity activity;

	FriendHistoryBackClickListener(SNSFriendChatHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each link is null-checked, so with no adapter or player the screen just closes; the
		// player is stopped before it is dropped, and then its timer is cancelled.
		if (activity.chatAdapter != null
				&& activity.chatAdapter.getSplayer() != null
				&& activity.chatAdapter.getSplayer().isRecording()) {
			activity.chatAdapter.getSplayer().stop();
			activity.chatAdapter.setSplayer(null);
			activity.chatAdapter.timerCancle();
		}
		activity.finish();
		activity.overridePendingTransition(2130968580,
				2130968586);
	}

}
