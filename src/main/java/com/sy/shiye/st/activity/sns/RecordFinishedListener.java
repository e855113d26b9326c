/*
 * Turns a finished voice recording into an outgoing file and reports failed or cancelled
 * recordings with a short toast.
 */
package com.sy.shiye.st.activity.sns;

import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;
import com.sy.shiye.st.xmpp.ui.OnRecordFinishedListener;

final class RecordFinishedListener implements OnRecordFinishedListener {

	final SNSGroupChatingActivity activity;

	RecordFinishedListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// The recording goes out as a file; SendFileThread shows it once sent
	@Override
	public void onRecordFinished(String filePath, int time) {
		// A null path means the recording failed; nothing is sent.
		if (filePath == null) {
			Toast.makeText(activity, "\u53d1\u9001\u5931\u8d25", Toast.LENGTH_SHORT).show();
			return;
		}
		ChatMessage chat = new ChatMessage();
		chat.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
		chat.setUserName(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"));
		chat.setJid(activity.pUSERID);
		chat.setUserId(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"));
		chat.setHeadPic(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_PIC",
				SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL")));
		// The content holds the local path and contentFormat the length as text: a time of 7
		// becomes "7".
		chat.setContent(filePath);
		chat.setContentFormat(String.valueOf(time));
		// Form 11 is the own voice form that ReceivedMsgListener gives msgType "3".
		chat.setMsgForm(ChatMessage.MSG_FORMS[11]);
		// No JSON is built here; sendFile takes the path and the local message.
		activity.sendFile(filePath, chat);
	}

	@Override
	public void onRecordCancelled() {
		Toast.makeText(activity, "\u53d6\u6d88\u53d1\u9001", Toast.LENGTH_SHORT).show();
	}
}
