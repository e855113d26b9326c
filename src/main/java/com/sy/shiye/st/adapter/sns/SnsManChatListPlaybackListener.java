package com.sy.shiye.st.adapter.sns;

import com.sy.shiye.st.R;
import com.sy.shiye.st.VoiceRecorder;

final class SnsManChatListPlaybackListener implements VoiceRecorder.RecordCallback {
	private final SNSManChatListAdapter adapter;
	private final int mediaType;

	SnsManChatListPlaybackListener(SNSManChatListAdapter adapter,
			int mediaType) {
		this.adapter = adapter;
		this.mediaType = mediaType;
	}

	/**
	 * On playback end, cancels the timer and restores voiceImg: left icon for type 0, right
	 * otherwise. voiceImg must be non-null.
	 */
	@Override
	public void onComplete() {
		adapter.timerCancle();
		if (mediaType == 0) {
			adapter.voiceImg.setImageResource(R.drawable.voice_left);
		} else {
			adapter.voiceImg.setImageResource(R.drawable.voice_right);
		}

	}

}
