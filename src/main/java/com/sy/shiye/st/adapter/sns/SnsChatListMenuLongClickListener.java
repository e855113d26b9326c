/*
 * Sends message 23 to the adapter's playHandler, with a bundle holding the nickname and jid, when
 * a message from anyone but the current user is long-pressed.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SnsChatListMenuLongClickListener implements View.OnLongClickListener {

	private final ChatMessage item;

	SnsChatListMenuLongClickListener(SNSChatListAdapter adapter, ChatMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final SNSChatListAdapter adapter;

	@Override
	public final boolean onLongClick(View v) {
		// Own messages are detected by turning the stored email into jid form, '@' becoming '*',
		// e.g. "u@host" gives "u*host".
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
		// The long click is always consumed, whether or not a message was posted.
		return true;
	}
}
