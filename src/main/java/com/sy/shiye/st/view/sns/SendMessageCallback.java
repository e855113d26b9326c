/*
 * Deferred send step: when run it dismisses the progress dialog, clears pendingTask, then hands
 * the stored payload and message to sendMessageDirect.
 */
package com.sy.shiye.st.view.sns;

import org.json.JSONObject;

import com.sy.shiye.st.util.Task;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SendMessageCallback implements Task {

	final SNSOfficeGroupChatingView view;

	private final JSONObject payload;

	private final ChatMessage message;

	SendMessageCallback(final SNSOfficeGroupChatingView view, final JSONObject payload, final ChatMessage message) {

		this.view = view;
		this.payload = payload;
		this.message = message;
	}

	@Override
	public void execute() {

		view.mContext.dismissProgressDialog();
		view.pendingTask = null;
		view.sendMessageDirect(payload, message);
	}
}
