/*
 * Handles the upload result for a picture and posts it to the group chat. The "data" entry is a
 * JSON string that supplies the picture's width, height and relative URL. The URL is prefixed with
 * imBaseUrl. It is then sent both in a local ChatMessage, shown as the user's own picture, and in
 * a msgType "1" payload passed to sendGroupMessage.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ImageMessageSender implements MapConsumer {
	final SNSOfficeGroupChatingView owner;

	ImageMessageSender(SNSOfficeGroupChatingView owner) {
		this.owner = owner;
	}

	@Override
	public void accept(HashMap result) {
		try {
			// Without a data entry nothing is sent; a data string that is not valid JSON is
			// logged.
			if (result.get("data") != null) {
				JSONObject data = new JSONObject((String) result.get("data"));
				String pW = JsonHelper.getStringOrEmpty(data, "width");
				String pH = JsonHelper.getStringOrEmpty(data, "height");
				String picUrl = JsonHelper.getStringOrEmpty(data, "picUrl");
				ChatMessage chat = new ChatMessage();
				chat.setContent("");
				chat.setTime(CommonUtils.formatDate(System
						.currentTimeMillis()));
				// Form 6 is the own-message form that ChatMessageListener and GroupMessageParser
				// also assign to msgType "1".
				chat.setMsgForm(ChatMessage.MSG_FORMS[6]);
				chat.setHeadPic(SharedPrefsUtil.getString2(
						owner.mContext.getApplicationContext(), "USER_PIC",
						SharedPrefsUtil.getString2(
								owner.mContext.getApplicationContext(),
								"USER_INFO", "USER_EMAIL")));
				chat.setUserName(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_NICK"));
				// The jid is the stored email with '@' replaced by '*', the same form the listener
				// compares incoming sender jids against.
				chat.setJid(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_EMAIL")
						.replace("@", "*"));
				chat.setUserId(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_ID"));
				chat.setPicUrl(UrlConstants.imBaseUrl + picUrl);
				chat.setWidth(pW);
				chat.setHeight(pH);
				JSONObject group = new JSONObject();
				group.put("width", pW);
				group.put("height", pH);
				group.put("msgType", "1");
				group.put("picUrl", UrlConstants.imBaseUrl + picUrl);
				group.put("userName", SharedPrefsUtil.getString2(
						owner.mContext.getApplicationContext(), "USER_INFO",
						"USER_NICK"));
				// Failures in sendGroupMessage are caught here, so they are logged separately from
				// JSON errors.
				try {
					owner.sendGroupMessage(group, chat);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
