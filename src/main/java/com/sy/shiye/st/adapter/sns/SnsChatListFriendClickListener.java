/*
 * Reacts to a tap on a friend entry in a chat row: it sends playHandler message 24 with the
 * sender's jid, then starts SNSFriendInfoActivity through ActivityNav with request code 223 and a
 * false flag.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/*package*/ final class SnsChatListFriendClickListener implements View.OnClickListener {

	private final ChatMessage item;

	SnsChatListFriendClickListener(SNSChatListAdapter adapter, ChatMessage item) {
		this.adapter = adapter;
		this.item = item;
	}
	final SNSChatListAdapter adapter;
	@Override
	public final void onClick(View v) {
		Message m = Message.obtain();
		m.what = 24;
		m.obj = item.getJid();
		adapter.playHandler.sendMessage(m);
		Intent intent = new Intent(adapter.cxt, SNSFriendInfoActivity.class);
		String[] keys = { "nickname", "headPic", "userName", "userId",
				"roomId" };
		// Each value goes under the key at the same index, so userName receives the jid and userId
		// the user id; roomId is headUrl, "&" and roomManJid joined, e.g. "h" and "r" give "h&r".
		String[] values = { item.getUserName(), item.getHeadPic(),
				item.getJid(), item.getUserId(), adapter.headUrl + "&" + adapter.roomManJid };
		ActivityNav.startActivityForResultWithExtras(adapter.cxt, intent, keys, values,
				false, 223);
	}
}
