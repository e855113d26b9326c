/*
 * Runs a deferred send. It dismisses the progress dialog, clears the view's pendingTask and then
 * sends the message pair captured at construction through sendChatMessage.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.util.Task;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class MessageSendCallback implements Task {
	
	final SNSGroupChatingView chatView;
	private final JSONObject message;
	private final ChatMessage chatMessage;

	MessageSendCallback(SNSGroupChatingView view, JSONObject msg, ChatMessage chatMsg) {
		chatView = view;
		message = msg;
		chatMessage = chatMsg;
	}

	@Override
	public final void execute() {
		chatView.mContext.dismissProgressDialog();
		chatView.pendingTask = null;
		chatView.sendChatMessage(message, chatMessage);
	}
	
}
