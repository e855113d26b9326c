/*
 * Runnable that rejoins the room and sends one prepared JSON message, used after a new login.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.jivesoftware.smack.XMPPException;
import org.json.JSONObject;

final class LoginRoomAndSendTask implements Runnable {

	final SNSGroupChatingActivity activity;
	private final JSONObject message;
	private final ChatMessage chatMessage;

	LoginRoomAndSendTask(SNSGroupChatingActivity activity, JSONObject message, ChatMessage chatMessage) {
		this.activity = activity;
		this.message = message;
		this.chatMessage = chatMessage;
	}

	// Joins the room again on the current connection, then sends the message
	@Override
	public void run() {
		// newchat is replaced whether or not the join works; if it is null or not joined, the
		// message is dropped without notice.
		activity.newchat = ChatRoomHelper.joinRoom(activity.pUSERID, activity.roomId);
		if (activity.newchat != null && activity.newchat.isJoined()) {
			// The new connection's id is kept on the activity before listening and sending.
			activity.connectionId = XmppConnectionManager.getInstance().getConnection().getConnectionID();
			activity.receivedMsg();
			try {
				activity.newchat.sendMessage(message.toString());
			} catch (XMPPException e) {
				// A failed send is only printed.
				e.printStackTrace();
			}
		}
	}
}
