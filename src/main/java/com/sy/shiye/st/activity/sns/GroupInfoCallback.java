/*
 * Appends one page of room members from a server reply to the activity's userList, then optionally
 * shows a pending message.
 */
package com.sy.shiye.st.activity.sns;

import java.util.ArrayList;
import java.util.HashMap;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.JsonListMapper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class GroupInfoCallback implements MapHandler {

	final SNSGroupChatingActivity activity;
	private final ChatMessage chatMessage;

	GroupInfoCallback(SNSGroupChatingActivity activity, ChatMessage chatMessage) {
		this.activity = activity;
		this.chatMessage = chatMessage;
	}

	// Each page of members is added to userList
	@Override
	public void handle(HashMap map) {
		// Replies whose errorcode is not the string "444", or that carry no data, change nothing.
		if (!"444".equals(map.get("errorcode"))) {
			return;
		}
		JSONObject data = (JSONObject) map.get("data");
		if (data == null) {
			return;
		}
		// The same names serve as JSON keys and as map keys for each member.
		String[] keys = new String[] { "headPic", "nickname", "userName", "userId" };
		if (activity.userList == null) {
			// Created on the first page only; later pages add to it.
			activity.userList = new ArrayList();
		}
		activity.userList.addAll(JsonListMapper.toMapList(keys, keys, JsonHelper.getJsonArray(data, "forumList")));
		if (chatMessage != null) {
			// The pending message is shown only after the members are in userList.
			activity.listMsg.add(chatMessage);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
