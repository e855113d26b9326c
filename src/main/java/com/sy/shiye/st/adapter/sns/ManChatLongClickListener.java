/*
 * Long-press handler for head images in SNSManChatListAdapter rows. For another user's entry it
 * sends message 23 to playHandler, with the nickname and jid in a Bundle.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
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
		// Ignores long clicks on the current user's own messages
		if (!SharedPrefsUtil.getString2(adapter.cxt.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*").equals(message.getJid())) {
			Message msg1 = Message.obtain();
			msg1.what = 23;
			Bundle bundle = new Bundle();
			bundle.putString("nickname", message.getUserName());
			bundle.putString("jid", message.getJid());
			msg1.setData(bundle);
			adapter.playHandler.sendMessage(msg1);
		}
		// The press is consumed in both cases, so no click follows it.
		return true;
	}
}
