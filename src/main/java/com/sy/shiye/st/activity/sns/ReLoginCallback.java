/*
 * Finishes a reconnect started for sending one message.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.task.ConnectionResultListener;

import org.json.JSONObject;

final class ReLoginCallback implements ConnectionResultListener {

	final SNSGroupChatingActivity activity;
	private final JSONObject message;
	private final ChatMessage chatMessage;

	ReLoginCallback(SNSGroupChatingActivity activity, JSONObject message, ChatMessage chatMessage) {
		this.activity = activity;
		this.message = message;
		this.chatMessage = chatMessage;
	}

	// Logged in again (code 0): the old room is gone, so join anew and send
	@Override
	public void onResult(int resultCode) {
		// The progress dialog closes for every result; any non-zero code drops the message.
		activity.dismissProgressDialog();
		if (resultCode == 0) {
			// Clearing newchat discards the room joined on the old connection before joining
			// again.
			activity.newchat = null;
			activity.loginRoomAndSendMsg(message, chatMessage);
		}
	}
}
