/*
 * Accepts or rejects incoming file transfers for the chat, per the activity's shouldAccept.
 */
package com.sy.shiye.st.activity.sns;

import java.io.File;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.filetransfer.FileTransferListener;
import org.jivesoftware.smackx.filetransfer.FileTransferRequest;
import org.jivesoftware.smackx.filetransfer.IncomingFileTransfer;

final class ReceivedFileListener implements FileTransferListener {

	final SNSGroupChatingActivity activity;

	ReceivedFileListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Incoming files are kept under FILE_ROOT_PATH by their own name
	@Override
	public void fileTransferRequest(FileTransferRequest request) {
		if (!activity.shouldAccept(request)) {
			// Refused requests are rejected so the sender is told.
			request.reject();
			return;
		}
		IncomingFileTransfer transfer = request.accept();
		try {
			// The file is written to FILE_ROOT_PATH under the sender's file name; a failed start
			// is only printed.
			transfer.recieveFile(new File(SNSGroupChatingActivity.FILE_ROOT_PATH, request.getFileName()));
		} catch (XMPPException e) {
			e.printStackTrace();
		}
	}
}
