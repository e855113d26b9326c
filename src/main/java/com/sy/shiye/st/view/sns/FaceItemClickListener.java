/*
 * Sends a face image to the group chat when a cell of one face page is tapped. The tapped cell's
 * picture URL is looked up in the owner's face list and checked against the last digest. It is
 * then wrapped twice: once in a local ChatMessage shown as the user's own, and once in a JSON
 * payload. Both are passed together to sendGroupMessage.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class FaceItemClickListener implements AdapterView.OnItemClickListener {
	final SNSOfficeGroupChatingView owner;
	/**
	 * Page number of the grid; each page holds 8 faces, so page 2, position 3 reads faceList entry
	 * 2 * 8 + 3 = 19.
	 */
	private final int index;

	FaceItemClickListener(SNSOfficeGroupChatingView owner, int index) {
		super();
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// A tap whose picture URL digest equals owner.lastDigest returns here without building or
		// sending anything.
		if (CryptoUtils.digestHex(owner.faceList.get(position + index * 8)[1],
				false).equals(owner.lastDigest)) {
			return;
		}
		ChatMessage chat = new ChatMessage();
		chat.setContent("");
		chat.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
		chat.setUserName(SharedPrefsUtil.getString2(owner.mContext
				.getApplicationContext(), "USER_INFO", "USER_NICK"));
		chat.setJid(SharedPrefsUtil.getString2(
				owner.mContext.getApplicationContext(), "USER_INFO",
				"USER_EMAIL").replace("@", "*"));
		chat.setUserId(SharedPrefsUtil.getString2(
				owner.mContext.getApplicationContext(), "USER_INFO", "USER_ID"));
		chat.setMsgForm(ChatMessage.MSG_FORMS[7]);
		// The avatar is read from the USER_PIC preferences, keyed by the user's email.
		chat.setHeadPic(SharedPrefsUtil
				.getString2(owner.mContext.getApplicationContext(), "USER_PIC",
						SharedPrefsUtil.getString2(
								owner.mContext.getApplicationContext(),
								"USER_INFO", "USER_EMAIL")));
		chat.setPicUrl(owner.faceList.get(position + index * 8)[1]);
		chat.setType("03");
		try {
			JSONObject group = new JSONObject();
			group.put("content", "");
			group.put("msgType", "0");
			group.put("type", "03");
			group.put("picUrl", owner.faceList.get(position + index * 8)[1]);
			group.put("userName", SharedPrefsUtil.getString2(
					owner.mContext.getApplicationContext(), "USER_INFO",
					"USER_NICK"));
			owner.sendGroupMessage(group, chat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
