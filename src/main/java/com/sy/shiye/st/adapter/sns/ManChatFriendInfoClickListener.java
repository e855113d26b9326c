/*
 * Runs the same friend-info flow for SNSManChatListAdapter rows. A head-image tap posts message 24
 * with the sender's jid to playHandler, then starts SNSFriendInfoActivity for a result with
 * request code 223.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ManChatFriendInfoClickListener implements View.OnClickListener {
	private final SNSManChatListAdapter adapter;

	private final ChatMessage message;

	ManChatFriendInfoClickListener(SNSManChatListAdapter adapter,
			ChatMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Message msg = Message.obtain();
		msg.what = 24;
		msg.obj = message.getJid();
		adapter.playHandler.sendMessage(msg);

		// The extras pair with their keys by index; roomId is headUrl and roomManJid joined by
		// '&'.
		ActivityNav
				.startActivityForResultWithExtras(
						adapter.cxt,
						new Intent(adapter.cxt,
								SNSFriendInfoActivity.class),
						new String[] { "nickname", "headPic",
								"userName", "userId", "roomId" },
						new String[] { message.getUserName(),
								message.getHeadPic(),
								message.getJid(),
								message.getUserId(),
								adapter.headUrl + "&"
										+ adapter.roomManJid },
						false, 223);
	}

}
