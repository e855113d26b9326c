/*
 * Handles a long press on a chat sender. Unless the sender is the current user, it posts message
 * what 23 to the adapter's playHandler, with the sender's nickname and jid in a Bundle.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class PrivateChatLongClickListener implements View.OnLongClickListener {
	final SNSChatListAdapter adapter;
	private final ChatMessage chatMessage;

	PrivateChatLongClickListener(final SNSChatListAdapter adapter,
			final ChatMessage chatMessage) {
		this.adapter = adapter;
		this.chatMessage = chatMessage;
	}

	@Override
	public final boolean onLongClick(View v) {
		// The stored USER_EMAIL has "@" replaced by "*" before comparing. A message is recognised
		// as the user's own only when its jid uses that same form.
		String jid = SharedPrefsUtil.getString2(
				adapter.cxt.getApplicationContext(), "USER_INFO",
				"USER_EMAIL").replace("@", "*");
		if (!jid.equals(chatMessage.getJid())) {
			Message msg = Message.obtain();
			msg.what = 23;
			Bundle data = new Bundle();
			data.putString("nickname", chatMessage.getUserName());
			data.putString("jid", chatMessage.getJid());
			msg.setData(data);
			adapter.playHandler.sendMessage(msg);
		}
		// Returns true on both paths, so the long click is always consumed.
		return true;
	}
}
