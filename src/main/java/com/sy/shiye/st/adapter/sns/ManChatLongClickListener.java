package com.sy.shiye.st.adapter.sns;

import android.view.View;

import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ManChatLongClickListener implements View.OnLongClickListener {
	private final SNSManChatListAdapter adapter;

	private final ChatMessage message;

	ManChatLongClickListener(SNSManChatListAdapter adapter,
			ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public boolean onLongClick(View v) {
		// Returns true to consume the long press, so no click follows it.
		return true;
	}
}
