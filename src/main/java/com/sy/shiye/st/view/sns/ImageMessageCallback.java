/*
 * Turns an image-upload response into an outgoing group chat image message. It parses the JSON
 * string under data for width, height and picUrl. It then builds a local ChatMessage with form
 * MSG_FORMS[6] and the sender's stored profile, plus a JSON payload with msgType 1, and passes
 * both to sendChatMessage. A missing data entry sends nothing, and a JSON parse failure is printed
 * and dropped.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ImageMessageCallback implements MapConsumer {

	final SNSGroupChatingView chatView;

	ImageMessageCallback(SNSGroupChatingView view) {
		chatView = view;
	}

	@Override
	public final void accept(HashMap result) {
		try {
			if (result.get("data") != null) {
				JSONObject data = new JSONObject((String) result.get("data"));
				String weight = JsonHelper.getStringOrEmpty(data, "width");
				String height = JsonHelper.getStringOrEmpty(data, "height");
				String picUrl = JsonHelper.getStringOrEmpty(data, "picUrl");
				ChatMessage chatMessage = new ChatMessage();
				chatMessage.setContent("");
				chatMessage.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
				chatMessage.setMsgForm(ChatMessage.MSG_FORMS[6]);
				// The head picture is read from USER_PIC under a key equal to the email stored in
				// USER_INFO.
				chatMessage.setHeadPic(SharedPrefsUtil.getString2(chatView.mContext, "USER_PIC",
								SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL")));
				chatMessage.setUserName(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_NICK"));
				// The jid is the stored email with each @ replaced by *. SendClickListener and
				// VoiceMessageCallback build it the same way.
				chatMessage.setJid(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL").replace("@", "*"));
				chatMessage.setUserId(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_ID"));
				// Both the local message and the payload carry the full URL: imBaseUrl followed by
				// the relative picUrl from the response.
				chatMessage.setPicUrl(UrlConstants.imBaseUrl + picUrl);
				chatMessage.setWidth(weight);
				chatMessage.setHeight(height);
				JSONObject message = new JSONObject();
				message.put("width",weight);
				message.put("height",height);
				message.put("msgType", "1");
				message.put("picUrl", UrlConstants.imBaseUrl + picUrl);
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
