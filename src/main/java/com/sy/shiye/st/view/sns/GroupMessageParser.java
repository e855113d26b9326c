/*
 * Converts a server response map holding group chat history into ChatMessage objects. The
 * forumList array is read from the JSONObject under "data". Each entry is copied into a
 * ChatMessage and given a display form based on its sender, msgType and type. The resulting list
 * is stored under "list_data1". The raw "data" entry is always removed and the same map is
 * returned, even when parsing fails.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class GroupMessageParser implements MapTransformer {
	final SNSOfficeGroupChatingView owner;

	GroupMessageParser(SNSOfficeGroupChatingView owner) {
		this.owner = owner;
	}

	@Override
	public HashMap transform(HashMap input) {
		try {
			JSONObject data = (JSONObject) input.get("data");
			// With no data entry, no list_data1 key is added. Any exception aborts the whole list,
			// so list_data1 is set only when every entry has been read.
			if (data != null) {
				List<ChatMessage> datas = new LinkedList<ChatMessage>();
				JSONArray jsonArray = JsonHelper.getJsonArray(data,
						"forumList");
				int count = jsonArray.length();
				for (int i = 0; i < count; i++) {
					JSONObject tempData = JsonHelper.getJsonObjectAt(jsonArray,
							i);
					ChatMessage info = new ChatMessage();
					info.setContent(JsonHelper.getStringOrEmpty(tempData,
							"content"));
					info.setUserName(JsonHelper.getStringOrEmpty(tempData,
							"userName"));
					info.setHeadPic(JsonHelper.getStringOrEmpty(tempData,
							"headPic"));
					info.setHeight(JsonHelper
							.getStringOrEmpty(tempData, "height"));
					info.setWidth(JsonHelper
							.getStringOrEmpty(tempData, "width"));
					info.setPicUrl(JsonHelper.getStringOrEmpty(tempData,
							"picUrl"));
					info.setJid(JsonHelper.getStringOrEmpty(tempData, "jid"));
					info.setToJid(JsonHelper
							.getStringOrEmpty(tempData, "toJid"));
					info.setUserId(JsonHelper.getStringOrEmpty(tempData,
							"userId"));
					// A missing or non-numeric level leaves the message's default level in place.
					try {
						info.setLevel(Integer.parseInt(JsonHelper
								.getStringOrEmpty(tempData, "level")));
					} catch (Exception e) {
					}
					info.setUserCurrCH(JsonHelper.getStringOrEmpty(tempData,
							"userCurrCH"));
					info.setContentFormat(JsonHelper.getStringOrEmpty(tempData,
							"contentFormat"));
					// History entries take their time from creationDate.
					info.setTime(JsonHelper.getStringOrEmpty(tempData,
							"creationDate"));
					String msgT = JsonHelper.getStringOrEmpty(tempData, "type");
					String msgType = JsonHelper.getStringOrEmpty(tempData,
							"msgType");
					info.setType(msgT);
					// Own messages, whose jid equals myJid, take forms 5 to 9 and all others take
					// forms 0 to 4. For example, msgType "1" from another user maps to index 1
					// here. A msgType other than "0", "1" or "2" leaves msgForm unset.
					if (owner.myJid.equals(JsonHelper.getStringOrEmpty(
							tempData, "jid"))) {
						if ("1".equals(msgType)) {
							info.setMsgForm(ChatMessage.MSG_FORMS[6]);
						} else if ("0".equals(msgType)) {
							if ("01".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[9]);
							} else if ("02".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[8]);
							} else if ("03".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[7]);
							} else {
								info.setMsgForm(ChatMessage.MSG_FORMS[5]);
							}
						} else if ("2".equals(msgType)) {
							info.setMsgForm(ChatMessage.MSG_FORMS[7]);
						}
					} else {
						if ("1".equals(msgType)) {
							info.setMsgForm(ChatMessage.MSG_FORMS[1]);
						} else if ("0".equals(msgType)) {
							if ("01".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[4]);
							} else if ("02".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[3]);
							} else if ("03".equals(msgT)) {
								info.setMsgForm(ChatMessage.MSG_FORMS[2]);
							} else {
								info.setMsgForm(ChatMessage.MSG_FORMS[0]);
							}
						} else if ("2".equals(msgType)) {
							info.setMsgForm(ChatMessage.MSG_FORMS[2]);
						}
					}
					datas.add(info);
				}
				// Entries are appended in index order, so the list keeps the server's order.
				input.put("list_data1", datas);
			}
		} catch (Exception e) {
		}
		input.remove("data");
		return input;
	}
}
