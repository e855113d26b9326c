/*
 * When a message not sent by the current user is long-pressed, posts message 23 to playHandler
 * with the sender's nickname and jid in a bundle.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SnsManChatListMailLongClickListener implements View.OnLongClickListener {

	private final ChatMessage item;

	SnsManChatListMailLongClickListener(SNSChatListAdapter adapter, ChatMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	final SNSChatListAdapter adapter;
	@Override
	public final boolean onLongClick(View v) {
		// The stored email becomes jid form with '@' swapped for '*', e.g. "me@x" gives "me*x",
		// and own messages are skipped.
		if (!SharedPrefsUtil.getString2(adapter.cxt.getApplicationContext(),
				"USER_INFO", "USER_EMAIL").replace("@", "*").equals(item.getJid())) {
			Message m = Message.obtain();
			m.what = 23;
			Bundle data = new Bundle();
			data.putString("nickname", item.getUserName());
			data.putString("jid", item.getJid());
			m.setData(data);
			adapter.playHandler.sendMessage(m);
		}
		// Returns true every time, consuming the long click.
		return true;
	}
	
}
