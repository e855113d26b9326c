/*
 * Turns a voice-upload response into an outgoing chat message. It parses voiceUrl from the JSON
 * string under data. It then builds a ChatMessage with form 9 and type 01, using the width given
 * at construction, plus a payload with msgType 0 and type 01, and passes both to sendChatMessage.
 * A missing data entry sends nothing, and a JSON parse failure is printed.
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

final class VoiceMessageCallback implements MapConsumer {

	final SNSGroupChatingView chatView;
	/**
	 * Comes from the caller and is sent as text in both the message and the payload; the response
	 * is not used for it.
	 */
	private final int width;
	
	VoiceMessageCallback(SNSGroupChatingView view, int width) {
		chatView = view;
		this.width = width;
	}

	@Override
	public final void accept(HashMap result) {
		try {
			if (result.get("data") != null) {
				String toString = "result = " + result.toString();
				JSONObject data = new JSONObject((String) result.get("data"));
				JsonHelper.getStringOrEmpty(data, "width");
				String voiceUrl = JsonHelper.getStringOrEmpty(data, "voiceUrl");
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.setContent("");
				chatMessage.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
				chatMessage.setMsgForm(ChatMessage.MSG_FORMS[9]);
				// The head picture is looked up in USER_PIC under the stored email, as in the
				// other send paths.
				chatMessage.setHeadPic(SharedPrefsUtil.getString2(chatView.mContext, "USER_PIC",
								SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL")));
				chatMessage.setUserName(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_NICK"));
				chatMessage.setJid(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL").replace("@", "*"));
				chatMessage.setUserId(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_ID"));
				// The voice file's full URL, imBaseUrl followed by voiceUrl, travels in the picUrl
				// field of both the message and the payload.
				chatMessage.setPicUrl(UrlConstants.imBaseUrl + voiceUrl);
				chatMessage.setWidth(width + "");
				// For the sender's own messages, MessageListParser maps msgType 0 with type 01 to
				// form 9, the same form set here, so a reloaded history shows this message the
				// same way.
				chatMessage.setType("01");
				JSONObject message = new JSONObject();
				message.put("width", width+"");	
				message.put("msgType", "0");
				message.put("type", "01");
				message.put("picUrl", UrlConstants.imBaseUrl + voiceUrl);
				message.put("userName",SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_NICK"));
				try {
					if (false) {
						throw (org.jivesoftware.smack.XMPPException) null;
					}
					chatView.sendChatMessage(message, chatMessage);
				} catch (org.jivesoftware.smack.XMPPException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
