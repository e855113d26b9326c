/*
 * Handles an upload reply: it reads the picture's size and path from the reply's data, builds the
 * room address for it, and sends it as a picture message through reLoginAndReSendMsg with a
 * matching local ChatMessage.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class PostPicCallback implements MapConsumer {

	final SNSGroupChatingActivity activity;

	PostPicCallback(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Sends the uploaded picture's address to the room
	@Override
	public void accept(HashMap result) {
		// No data means nothing is sent; the data is read as a JSON string, not an object.
		if (result.get("data") == null) {
			return;
		}
		try {
			JSONObject data = new JSONObject((String) result.get("data"));
			String width = JsonHelper.getStringOrEmpty(data, "width");
			String height = JsonHelper.getStringOrEmpty(data, "height");
			// The path is appended to imBaseUrl: a picUrl of "a.jpg" becomes imBaseUrl + "a.jpg".
			String picUrl = UrlConstants.imBaseUrl + JsonHelper.getStringOrEmpty(data, "picUrl");
			ChatMessage chat = new ChatMessage();
			chat.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
			chat.setUserName(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"));
			chat.setJid(activity.pUSERID);
			chat.setUserId(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"));
			chat.setHeadPic(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_PIC",
						SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL")));
			chat.setContent("");
			// Form 6 matches what ReceivedMsgListener gives own messages with msgType "1", which
			// is set below.
			chat.setMsgForm(ChatMessage.MSG_FORMS[6]);
			chat.setPicUrl(picUrl);
			chat.setWidth(width);
			chat.setHeight(height);
			JSONObject message = new JSONObject();
			// Width and height travel as strings, the same values the local message holds.
			message.put("width", width);
			message.put("height", height);
			message.put("msgType", "1");
			message.put("picUrl", picUrl);
			message.put("jid", activity.pUSERID);
			message.put("userName", chat.getUserName());
			message.put("headPic", chat.getHeadPic());
			message.put("userId", chat.getUserId());
			activity.reLoginAndReSendMsg(message, chat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
