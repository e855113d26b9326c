package com.sy.shiye.st.adapter.sns;

import android.os.Handler;

/**
 * Handler owned by one chat list adapter. playerVoice posts what=3 to it.
 */
final class SnsManChatListHandler extends Handler {
	private final SNSManChatListAdapter adapter;

	SnsManChatListHandler(SNSManChatListAdapter adapter) {
		this.adapter = adapter;
	}

}
