/*
 * Handles a click on a chat sender. It first posts message what 24 with the sender's jid to the
 * adapter's playHandler. It then starts SNSFriendInfoActivity for result with request code 223,
 * passing the sender's details as extras.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class FriendInfoClickListener2 implements View.OnClickListener {
	final SNSChatListAdapter adapter;
	private final ChatMessage chatMessage;

	FriendInfoClickListener2(final SNSChatListAdapter adapter,
			final ChatMessage chatMessage) {
		this.adapter = adapter;
		this.chatMessage = chatMessage;
	}

	@Override
	public final void onClick(View v) {
		Message msg = Message.obtain();
		msg.what = 24;
		msg.obj = chatMessage.getJid();
		adapter.playHandler.sendMessage(msg);
		// Extra keys and values pair up by position. roomId is adapter.headUrl and
		// adapter.roomManJid joined by "&", for example "h&r" when they are "h" and "r".
		ActivityNav.startActivityForResultWithExtras(adapter.cxt, new Intent(
				adapter.cxt, SNSFriendInfoActivity.class), new String[] {
				"nickname", "headPic", "userName", "userId", "roomId" },
				new String[] { chatMessage.getUserName(), chatMessage.getHeadPic(),
						chatMessage.getJid(), chatMessage.getUserId(),
						new StringBuilder(String.valueOf(adapter.headUrl))
								.append("&").append(adapter.roomManJid)
								.toString() }, false, 223);
	}
}
