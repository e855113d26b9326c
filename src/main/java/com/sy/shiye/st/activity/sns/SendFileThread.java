/*
 * Background thread that watches one outgoing file transfer and posts its message to the chat list
 * only if the transfer completes.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Message;

import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.jivesoftware.smackx.filetransfer.FileTransfer;
import org.jivesoftware.smackx.filetransfer.OutgoingFileTransfer;

final class SendFileThread extends Thread {

	final SNSGroupChatingActivity activity;
	private final OutgoingFileTransfer transfer;
	private final ChatMessage chatMessage;

	SendFileThread(SNSGroupChatingActivity activity, OutgoingFileTransfer transfer, ChatMessage chatMessage) {
		this.activity = activity;
		this.transfer = transfer;
		this.chatMessage = chatMessage;
	}

	// Waits for the transfer to end and shows the message once it is complete
	@Override
	public void run() {
		while (!transfer.isDone()) {
			try {
				// Polls twice a second; an interrupt ends the wait without posting.
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}
		// Errors, refusals and cancellations end the loop too but show nothing.
		if (transfer.getStatus() == FileTransfer.Status.complete) {
			Message msg = Message.obtain();
			msg.what = 5;
			msg.obj = chatMessage;
			activity.handler.sendMessage(msg);
		}
	}
}
