/*
 * Handles the upload result for a voice clip and posts it to the group chat. The "data" JSON
 * string gives the clip's relative URL, which is prefixed with imBaseUrl. The recorded duration
 * from the constructor is sent in the width field. It goes into both the local ChatMessage and the
 * msgType "0", type "01" payload passed to sendGroupMessage.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class VoiceMessageSender implements MapConsumer {
	final SNSOfficeGroupChatingView owner;
	/**
	 * Clip length given by the caller, stored as a string in width; for example, 7 becomes "7".
	 */
	private final int voiceDuration;

	VoiceMessageSender(SNSOfficeGroupChatingView owner, int duration) {
		this.owner = owner;
		voiceDuration = duration;
	}

	@Override
	public void accept(HashMap result) {
		try {
			if (result.get("data") != null) {
				String msg = "result = " + result.toString();
				JSONObject data = new JSONObject((String) result.get("data"));
				String pW = JsonHelper.getStringOrEmpty(data, "width");
				String voiceUrl = JsonHelper.getStringOrEmpty(data, "voiceUrl");
				ChatMessage chat = new ChatMessage();
				chat.setContent("");
				chat.setTime(CommonUtils.formatDate(System
						.currentTimeMillis()));
				// Form 9 is the own-message form that the listener and parser assign to msgType
				// "0" with type "01", so the local copy shows like one read back from the server.
				chat.setMsgForm(ChatMessage.MSG_FORMS[9]);
				chat.setHeadPic(SharedPrefsUtil.getString2(
						owner.mContext.getApplicationContext(), "USER_PIC",
						SharedPrefsUtil.getString2(
								owner.mContext.getApplicationContext(),
								"USER_INFO", "USER_EMAIL")));
				chat.setUserName(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_NICK"));
				chat.setJid(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_EMAIL")
						.replace("@", "*"));
				chat.setUserId(SharedPrefsUtil.getString2(owner.mContext
						.getApplicationContext(), "USER_INFO", "USER_ID"));
				// The voice URL travels in the picUrl field, the same field pictures use.
				chat.setPicUrl(UrlConstants.imBaseUrl + voiceUrl);
				chat.setWidth(voiceDuration + "");
				chat.setType("01");
				JSONObject group = new JSONObject();
				group.put("width", voiceDuration + "");
				group.put("msgType", "0");
				group.put("type", "01");
				group.put("picUrl", UrlConstants.imBaseUrl + voiceUrl);
				group.put("userName", SharedPrefsUtil.getString2(
						owner.mContext.getApplicationContext(), "USER_INFO",
						"USER_NICK"));
				// Send failures are caught here, so they are logged separately from JSON errors.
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
