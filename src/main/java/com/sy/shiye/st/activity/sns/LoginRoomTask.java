package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.xmpp.connection.ChatRoomHelper;
import com.sy.shiye.st.xmpp.connection.XmppConnectionManager;

final class LoginRoomTask implements Runnable {

	final SNSGroupChatingActivity activity;

	LoginRoomTask(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Joins the room under the user's jid; messages are received and sent only once it is joined
	@Override
	public void run() {
		activity.newchat = ChatRoomHelper.joinRoom(activity.pUSERID, activity.roomId);
		if (activity.newchat != null && activity.newchat.isJoined()) {
			activity.connectionId = XmppConnectionManager.getInstance().getConnection().getConnectionID();
			activity.receivedMsg();
			activity.receivedFile();
			activity.sendMsg();
		}
	}
}
