/*
 * Converts a forum history response into ChatMessage objects for the group chat view. It reads the
 * JSONObject under "data" and walks its "forumList" array in order. Each item's string fields are
 * copied into a ChatMessage, and a display form is picked from ChatMessage.MSG_FORMS by comparing
 * the item's jid with groupView.userJid and then checking msgType and type. The resulting
 * LinkedList is stored under "list_data1" for ForumResultCallback, and "data" is removed on every
 * path. Unlike AnswerListParser and GoldRewardCallback, the data here is read as JSON directly,
 * with no gunzip step.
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

final class ForumListParser implements MapTransformer{
	final SNSGroupChatingView groupView;

	ForumListParser(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}

	@Override
	public final HashMap transform(HashMap map) {
		// Any exception in this block aborts the whole parse, for example a null groupView.userJid
		// in the comparison below. Because the put of "list_data1" comes after the loop, a partial
		// list is never stored.
		try{
		 JSONObject json = (JSONObject) map
                    .get("data");
		  if (json != null)  {
                    List list = new LinkedList();
                    JSONArray array = JsonHelper.getJsonArray(json,
                            "forumList");
                    int count =array.length();
                    for (int i = 0; i < count; i++) {
                      JSONObject item = JsonHelper.getJsonObjectAt(array,
                              i);
                      ChatMessage chatMessage = new ChatMessage();
                      chatMessage.setContent(JsonHelper.getStringOrEmpty(
                              item, "content"));
                      chatMessage.setUserName(JsonHelper.getStringOrEmpty(
                              item, "userName"));
                      chatMessage.setHeadPic(JsonHelper.getStringOrEmpty(
                              item, "headPic"));
                      chatMessage.setHeight(JsonHelper.getStringOrEmpty(
                              item, "height"));
                      chatMessage.setWidth(JsonHelper.getStringOrEmpty(
                              item, "width"));
                      chatMessage.setPicUrl(JsonHelper.getStringOrEmpty(
                              item, "picUrl"));
                      chatMessage.setJid(JsonHelper.getStringOrEmpty(
                              item, "jid"));
                      chatMessage.setToJid(JsonHelper.getStringOrEmpty(
                              item, "toJid"));
                      chatMessage.setUserId(JsonHelper.getStringOrEmpty(
                              item, "userId"));
                      chatMessage.setScount(JsonHelper.getStringOrEmpty(
                              item, "scount"));

                      // An empty or non-numeric level makes parseInt throw; the error is
                      // swallowed, so the item keeps its default level and is still added.
                      try {
                        chatMessage.setLevel(Integer.parseInt(JsonHelper
                                .getStringOrEmpty(item, "level")));
                      } catch (Exception e) {
                      }

                      chatMessage.setUserCurrCH(JsonHelper.getStringOrEmpty(
                    		  item, "userCurrCH"));
                      chatMessage.setContentFormat(JsonHelper.getStringOrEmpty(
                    		  item, "contentFormat"));
                      // Falls back to an empty time string if the helper returns null.
                      chatMessage.setTime(JsonHelper.getStringOrEmpty(
                              item, "creationDate") == null ? ""
                              : JsonHelper.getStringOrEmpty(item,
                            		  "creationDate"));
                      String type = JsonHelper.getStringOrEmpty(
                    		  item, "type");
                      chatMessage.setType(type);
                      String msgType = JsonHelper.getStringOrEmpty(
                    		  item, "msgType");
                      String jid = JsonHelper.getStringOrEmpty(
                              item, "jid");
                      // Items whose jid matches the current user's get the own-side forms, and all
                      // others get the other-side forms. GroupMessageListener repeats this table,
                      // so a change here needs the same change there. For example, msgType "0"
                      // with type "02" gives MSG_FORMS[8] for the user's own item and MSG_FORMS[3]
                      // otherwise.
                      if (groupView.userJid.equals(jid)) {
                        if ("1".equals(msgType))
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[6]);
                        else if ("0".equals(msgType)) {
                          if ("01".equals(type))
                            chatMessage.setMsgForm(ChatMessage.MSG_FORMS[9]);
                          else if ("02".equals(type))
                            chatMessage.setMsgForm(ChatMessage.MSG_FORMS[8]);
                          else if ("03".equals(type))
                            chatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
                          else
                            chatMessage.setMsgForm(ChatMessage.MSG_FORMS[5]);
                        } else if ("2".equals(msgType)) {
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
                        } else if ("3".equals(msgType))
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[11]);
                      } else if ("1".equals(msgType))
                        chatMessage.setMsgForm(ChatMessage.MSG_FORMS[1]);
                      else if ("0".equals(msgType)) {
                        if ("01".equals(type))
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[4]);
                        else if ("02".equals(type))
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[3]);
                        else if ("03".equals(type))
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
                        else
                          chatMessage.setMsgForm(ChatMessage.MSG_FORMS[0]);
                      } else if ("2".equals(msgType)) {
                        chatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
                      } else if ("3".equals(msgType)) {
                        chatMessage.setMsgForm(ChatMessage.MSG_FORMS[10]);
                      }

                      // An msgType outside "0" to "3" sets no msgForm, leaving whatever
                      // ChatMessage starts with, and the item is still added.
                      list.add(chatMessage);
                    }
                    map.put("list_data1", list);
                  }
		 }catch (Exception e) {
			           e.printStackTrace();
		 }
			map.remove("data");
			return map;
	}
}
