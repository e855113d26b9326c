package com.sy.shiye.st.adapter.sns;

import android.widget.ImageView;

import com.sy.shiye.st.util.DownloadListener;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Download listener for fetching a voice file that has no cached copy.
 */
final class ManChatVoiceDebugCallback implements DownloadListener {
	private final SNSManChatListAdapter adapter;
	private final ChatMessage message;
	private final ImageView view;

	ManChatVoiceDebugCallback(SNSManChatListAdapter adapter,
			ChatMessage message, ImageView view) {
		this.adapter = adapter;
		this.message = message;
		this.view = view;
	}

	@Override
	public void onComplete() {
	}
}
