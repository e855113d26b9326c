/*
 * Ends voice playback for SNSManChatListAdapter, and every callback first cancels the animation
 * timer. onSuccess and onError post message 1 with arg2 set to 1 for mediaType 0 and 2 otherwise,
 * so the handler shows the final frame and clears voiceImg. onComplete sets the idle icon
 * directly.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Message;

import com.sy.shiye.st.R;
import com.sy.shiye.st.RecordCallback;

final class SnsManChatListPlaybackListener implements RecordCallback {
	private final SNSManChatListAdapter adapter;
	private final int mediaType;

	SnsManChatListPlaybackListener(SNSManChatListAdapter adapter,
			int mediaType) {
		this.adapter = adapter;
		this.mediaType = mediaType;
	}

	public void onComplete() {
		adapter.timerCancle();
		if (mediaType == 0) {
			adapter.voiceImg.setImageResource(R.drawable.voice_left);
		} else {
			adapter.voiceImg.setImageResource(R.drawable.voice_right);
		}

	}

	@Override
	public void onSuccess() {
		adapter.timerCancle();
		Message m = Message.obtain();
		m.what = 1;
		if (mediaType == 0) {
			m.arg2 = 1;
		} else {
			m.arg2 = 2;
		}
		adapter.handler.sendMessage(m);
	}

	@Override
	public void onError() {
		adapter.timerCancle();
		Message m = Message.obtain();
		m.what = 1;
		if (mediaType == 0) {
			m.arg2 = 1;
		} else {
			m.arg2 = 2;
		}
		adapter.handler.sendMessage(m);
	}

}
