/*
 * Turns a tap on a face cell into a room message: it builds a local ChatMessage for this user's
 * own display and a JSON body for the room, then hands both to reLoginAndReSendMsg.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;
import android.widget.AdapterView;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class FaceItemClickListener implements AdapterView.OnItemClickListener {

	final SNSGroupChatingActivity activity;
	/**
	 * Page of the face pager this grid shows; each page covers eight entries.
	 */
	private final int index;

	FaceItemClickListener(SNSGroupChatingActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	// Sends the touched face; page index shows picList from index * 8 on, as FaceAdapter does
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Element 1 of the picList entry is the picture name; page 2, cell 3 reads entry 3 + 2 * 8
		// = 19.
		String picName = ((String[]) activity.picList.get(position + index * 8))[1];
		ChatMessage chat = new ChatMessage();
		chat.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
		chat.setUserName(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_NICK"));
		chat.setJid(activity.pUSERID);
		chat.setUserId(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"));
		// The head picture is read from USER_PIC under the key stored as USER_EMAIL in USER_INFO.
		chat.setHeadPic(SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_PIC",
				SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL")));
		chat.setContent("");
		chat.setMsgForm(ChatMessage.MSG_FORMS[7]);
		chat.setPicUrl(picName);
		chat.setType("03");
		try {
			JSONObject message = new JSONObject();
			message.put("content", "");
			// msgType "0" with type "03" is what ReceivedMsgListener maps to form 7 for own
			// messages, matching the local form set above.
			message.put("msgType", "0");
			message.put("type", "03");
			message.put("picUrl", picName);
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
