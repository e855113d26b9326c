/*
 * Converts a chat history response into ChatMessage objects. It reads the JSONObject under data,
 * records its start value in chatView.startIndex and copies goldCount for the first page. Each
 * forumList entry becomes a ChatMessage, and the resulting LinkedList is stored under list_data1
 * for HistoryLoadCallback. The raw data entry is removed whether or not parsing succeeds.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class MessageListParser implements MapTransformer {

	final SNSGroupChatingView chatView;
	
	MessageListParser(SNSGroupChatingView view) {
		chatView = view;
	}

	@Override
	public final HashMap transform(HashMap result) {
		try {
			JSONObject data = (JSONObject) result.get("data");
			// Without a data object, list_data1 is never set. HistoryLoadCallback takes that null
			// list as a failed page and steps pageIndex back.
			if (data != null) {
				JSONArray array;
				int length;
				JSONObject loopObj;
				LinkedList list = new LinkedList();
				// startIndex is overwritten on every response that has data, even one with no
				// entries.
				chatView.startIndex = JsonHelper.getStringOrEmpty(data, "start");
				if (chatView.pageNum == 1) {
					result.put("goldCount", JsonHelper.getStringOrEmpty(data, "goldCount"));
				}
				array = JsonHelper.getJsonArray(data, "forumList");
				// A missing forumList still stores an empty list, so the handler sees a successful
				// page with nothing to add.
				if (array != null) {
					length = array.length();
					for (int i = 0; i < length; i++) {
						loopObj = JsonHelper.getJsonObjectAt(array, i);
						ChatMessage chatMessage = new ChatMessage();
						chatMessage.setContent(JsonHelper.getStringOrEmpty(loopObj, "content"));
						chatMessage.setUserName(JsonHelper.getStringOrEmpty(loopObj, "userName"));
						chatMessage.setHeadPic(JsonHelper.getStringOrEmpty(loopObj, "headPic"));
						chatMessage.setHeight(JsonHelper.getStringOrEmpty(loopObj, "height"));
						chatMessage.setWidth(JsonHelper.getStringOrEmpty(loopObj, "width"));
						chatMessage.setPicUrl(JsonHelper.getStringOrEmpty(loopObj, "picUrl"));
						chatMessage.setJid(JsonHelper.getStringOrEmpty(loopObj, "jid"));
						chatMessage.setToJid(JsonHelper.getStringOrEmpty(loopObj, "toJid"));
						chatMessage.setUserId(JsonHelper.getStringOrEmpty(loopObj, "userId"));
						chatMessage.setScount(JsonHelper.getStringOrEmpty(loopObj, "scount"));
						try {
							// An empty or non-numeric level throws here and is ignored, so
							// setLevel is not called for that message.
							chatMessage.setLevel(Integer.parseInt(JsonHelper.getStringOrEmpty(loopObj, "level")));
						} catch (Exception e) {
						}
						chatMessage.setUserCurrCH(JsonHelper.getStringOrEmpty(loopObj, "userCurrCH"));
						chatMessage.setContentFormat(JsonHelper.getStringOrEmpty(loopObj, "contentFormat"));
						chatMessage.setTime(JsonHelper.getStringOrEmpty(loopObj, "creationDate"));
						String type = JsonHelper.getStringOrEmpty(loopObj, "type");
						String msgType = JsonHelper.getStringOrEmpty(loopObj, "msgType");
						chatMessage.setType(type);
						// own messages use the types from index 5 up, others those below
						if (chatView.myJid.equals(JsonHelper.getStringOrEmpty(loopObj, "jid"))) {

							// Own messages: msgType 1 gives form 6, 2 gives 7 and 3 gives 11. For
							// msgType 0 the type decides: 01 gives 9, 02 gives 8, 03 gives 7 and
							// anything else gives 5.
							if ("1".equals(msgType)) {
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[6]);
							} else if ("0".equals(msgType)) {
								if ("01".equals(type))
									chatMessage.setMsgForm(ChatMessage.MSG_FORMS[9]);
								else if ("02".equals(type))
									chatMessage.setMsgForm(ChatMessage.MSG_FORMS[8]);
								else if ("03".equals(type)) {
									chatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
								} else {
									chatMessage.setMsgForm(ChatMessage.MSG_FORMS[5]);
								}
							} else if ("2".equals(msgType)) {
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
							} else if ("3".equals(msgType)) {
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[11]);
							}
						} else if ("1".equals(msgType)) {
							// Other users' messages: msgType 1 gives form 1, 2 gives 2 and 3 gives
							// 10. For msgType 0 the type decides: 01, 02 and 03 give 4, 3 and 2,
							// and anything else gives 0. Any other msgType leaves the form unset.
							chatMessage.setMsgForm(ChatMessage.MSG_FORMS[1]);
						} else if ("0".equals(msgType)) {
							if ("01".equals(type))
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[4]);
							else if ("02".equals(type))
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[3]);
							else if ("03".equals(type)) {
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
							} else {
								chatMessage.setMsgForm(ChatMessage.MSG_FORMS[0]);
							}
						} else if ("2".equals(msgType)) {
							chatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
						} else if ("3".equals(msgType)) {
							chatMessage.setMsgForm(ChatMessage.MSG_FORMS[10]);
						}
						list.add(chatMessage);
					}
				}
				// The list is stored only here, so an exception anywhere in the loop discards the
				// whole page.
				result.put("list_data1", list);
			}
		} catch (Exception e) {
		}
		result.remove("data");
		return result;
	}
	
}
