/*
 * Turns a chat history response into ChatMessage objects. Each entry of data's forumList becomes
 * one message, and its display form is picked from who sent it, its msgType and its type. The list
 * is stored under list_data1, and the raw data entry is removed before the map is returned. An
 * exception anywhere in the try drops the whole list, so a partly parsed page is never stored.
 */
package com.sy.shiye.st.activity.sns;

import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class HistoryDataParser implements MapTransformer {

	final SNSFriendChatHistoryListActivity activity;

	HistoryDataParser(SNSFriendChatHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap transform(HashMap map) {
		try {
			// With no data entry, parsing is skipped and list_data1 stays unset; a value that is
			// not a JSONObject throws and is swallowed below.
			JSONObject rs = map.get("data") != null ? (JSONObject) map.get("data") : null;
			if (null != rs) {
				List<ChatMessage> list = new ArrayList<ChatMessage>();
				JSONArray arr = JsonHelper.getJsonArray(rs,
						"forumList");
				// Without forumList the list stays empty but is still stored.
				if (arr != null) {
					for (int i = 0, len = arr.length(); i < len; i++) {
						JSONObject item = JsonHelper.getJsonObjectAt(arr, i);
						ChatMessage msg = new ChatMessage();
						msg.setContent(JsonHelper.getStringOrEmpty(item,
								"content"));
						msg.setUserName(JsonHelper.getStringOrEmpty(item,
								"userName"));
						msg.setHeadPic(JsonHelper.getStringOrEmpty(item,
								"headPic"));
						msg.setHeight(JsonHelper.getStringOrEmpty(item,
								"height"));
						msg.setWidth(JsonHelper.getStringOrEmpty(item, "width"));
						msg.setPicUrl(JsonHelper.getStringOrEmpty(item,
								"picUrl"));
						msg.setJid(JsonHelper.getStringOrEmpty(item, "jid"));
						msg.setToJid(JsonHelper
								.getStringOrEmpty(item, "toJid"));
						msg.setUserId(JsonHelper.getStringOrEmpty(item,
								"userId"));
						msg.setScount(JsonHelper.getStringOrEmpty(item,
								"scount"));
						// A level that is empty or not an integer is ignored and leaves the
						// message's level as it was.
						try {
							msg.setLevel(Integer.parseInt(JsonHelper.getStringOrEmpty(
									item, "level")));
						} catch (Exception e) {
						}
						msg.setUserCurrCH(JsonHelper.getStringOrEmpty(item, "userCurrCH"));// 获取用户所在频道
						msg.setContentFormat(JsonHelper.getStringOrEmpty(
								item, "contentFormat"));
						msg.setTime(JsonHelper.getStringOrEmpty(item,
								"creationDate"));
						String forumtype = JsonHelper.getStringOrEmpty(
								item, "type");
						String realMessageType = JsonHelper.getStringOrEmpty(item,
								"msgType");
						msg.setType(forumtype);
						// The stored user email, with '@' replaced by '*', is compared with the
						// entry's jid to tell the user's own messages apart; it is read again for
						// each entry.
						String userJid = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
						userJid = userJid.replace("@", "*");
						// 当前用户自己发出的消息
						if (userJid.equals(JsonHelper.getStringOrEmpty(item, "jid"))) {
							// For the user's own messages, msgType 1 gives form 6, 2 gives 7 and 3
							// gives 11, while 0 picks by type: 01 gives 9, 02 gives 8, 03 gives 7
							// and anything else gives 5. Any other msgType leaves the form unset.
							if ("1".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[6]);
							} else if ("0".equals(realMessageType)) {
								if ("01".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[9]);
								} else if ("02".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[8]);
								} else if ("03".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[7]);
								} else {
									msg.setMsgForm(ChatMessage.MSG_FORMS[5]);
								}
							} else if ("2".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[7]);
							} else if("3".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[11]);
							}
						} else {
							// Messages from others run the same tests with other forms: msgType 1
							// gives 1, 2 gives 2 and 3 gives 10, while 0 maps type 01, 02, 03 and
							// anything else to 4, 3, 2 and 0. Example: msgType 0 with type 02
							// gives 8 from the user and 3 from anyone else.
							if ("1".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[1]);
							} else if ("0".equals(realMessageType)) {
								if ("01".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[4]);
								} else if ("02".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[3]);
								} else if ("03".equals(forumtype)) {
									msg.setMsgForm(ChatMessage.MSG_FORMS[2]);
								} else {
									msg.setMsgForm(ChatMessage.MSG_FORMS[0]);
								}
							} else if ("2".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[2]);
							} else if("3".equals(realMessageType)) {
								msg.setMsgForm(ChatMessage.MSG_FORMS[10]);
							}
						}
						list.add(msg);
					}
				}
				map.put("list_data1", list);
			}
		} catch (Exception e) {
		}

		// This runs on success and on failure alike, so callers get list_data1 and never the raw
		// JSON.
		map.remove("data");

		return map;
	}

}
