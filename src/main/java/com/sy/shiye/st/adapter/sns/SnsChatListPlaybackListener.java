/*
 * Closes out a voice playback on success and on error alike: it calls the adapter's timerCancle,
 * then posts message 1 to the adapter's handler.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Message;

import com.sy.shiye.st.RecordCallback;

/*package*/ final class SnsChatListPlaybackListener implements RecordCallback {

	SnsChatListPlaybackListener(SNSChatListAdapter adapter, int msgType) {
		this.adapter = adapter;
		this.mediaType = msgType;
	}
	final SNSChatListAdapter adapter;
	private final int mediaType;

	@Override
	public final void onSuccess() {
		adapter.timerCancle();
		Message m = Message.obtain();
		m.what = 1;
		// arg2 is 1 only for media type 4 and 2 for anything else, e.g. a type of 3 gives 2.
		if (mediaType == 4) {
			m.arg2 = 1;
		} else {
			m.arg2 = 2;
		}
		adapter.handler.sendMessage(m);
	}

	@Override
	public final void onError() {
		adapter.timerCancle();
		Message m = Message.obtain();
		m.what = 1;
		if (mediaType == 4) {
			m.arg2 = 1;
		} else {
			m.arg2 = 2;
		}
		adapter.handler.sendMessage(m);
	}
}
