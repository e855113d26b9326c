/*
 * Sends the typed text to the room, pairing a local ChatMessage in own-text form with a JSON body
 * for reLoginAndReSendMsg, then clears the field.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class SendClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	SendClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.chartEt.getText().toString().trim();
		// Whitespace-only input is refused with a toast, and the field keeps its text.
		if (text.length() == 0) {
			Toast.makeText(activity, "\u53d1\u9001\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
			return;
		}
		ChatMessage chat = new ChatMessage();
		chat.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
		chat.setUserName(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"));
		chat.setJid(activity.pUSERID);
		chat.setUserId(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"));
		chat.setHeadPic(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_PIC",
				SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL")));
		chat.setContent(text);
		// Form 5 is what ReceivedMsgListener gives own msgType "0" messages without a type; no
		// type key is put below.
		chat.setMsgForm(ChatMessage.MSG_FORMS[5]);
		try {
			JSONObject message = new JSONObject();
			message.put("content", text);
			message.put("msgType", "0");
			message.put("picUrl", "");
			message.put("jid", activity.pUSERID);
			message.put("userName", chat.getUserName());
			message.put("headPic", chat.getHeadPic());
			message.put("userId", chat.getUserId());
			activity.reLoginAndReSendMsg(message, chat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The field is cleared even when building the JSON failed.
		activity.chartEt.setText("");
	}
}
