package com.sy.shiye.st.view.sns;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapTransformer;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Builds ChatMessage objects from the "forumList" array in "data" and stores them under
 * "list_data1".
 */
final class ForumListParser implements MapTransformer{
	final SNSGroupChatingView groupId;

	ForumListParser(SNSGroupChatingView this$0) {
		this.groupId = this$0;
	}

	@Override
	public final HashMap transform(HashMap paramAnonymousHashMap) {
		try{
		 JSONObject localJSONObject = (JSONObject) paramAnonymousHashMap
                    .get("data");
		  // Without "data", the map is returned with no "list_data1".
		  if (localJSONObject != null)  {
                    List list = new LinkedList();
                    JSONArray localObject1 = JsonHelper.getJsonArray(localJSONObject,
                            "forumList");
                    // The count is read once. Entries are added in server order, and
                    // ForumResultCallback reverses them for older pages.
                    int count =localObject1.length();
                    for (int i = 0; i < count; i++) {
                      JSONObject localObject2 = JsonHelper.getJsonObjectAt(localObject1,
                              i);
                      ChatMessage localmChatMessage = new ChatMessage();
                      localmChatMessage.setContent(JsonHelper.getStringOrEmpty(
                              localObject2, "content"));
                      localmChatMessage.setUserName(JsonHelper.getStringOrEmpty(
                              localObject2, "userName"));
                      localmChatMessage.setHeadPic(JsonHelper.getStringOrEmpty(
                              localObject2, "headPic"));
                      localmChatMessage.setHeight(JsonHelper.getStringOrEmpty(
                              localObject2, "height"));
                      localmChatMessage.setWidth(JsonHelper.getStringOrEmpty(
                              localObject2, "width"));
                      localmChatMessage.setPicUrl(JsonHelper.getStringOrEmpty(
                              localObject2, "picUrl"));
                      localmChatMessage.setJid(JsonHelper.getStringOrEmpty(
                              localObject2, "jid"));
                      localmChatMessage.setToJid(JsonHelper.getStringOrEmpty(
                              localObject2, "toJid"));
                      localmChatMessage.setUserId(JsonHelper.getStringOrEmpty(
                              localObject2, "userId"));
                      localmChatMessage.setScount(JsonHelper.getStringOrEmpty(
                              localObject2, "scount"));

                      // "level" stays unset when it is empty or not an int.
                      try {
                        localmChatMessage.setLevel(Integer.parseInt(JsonHelper
                                .getStringOrEmpty(localObject2, "level")));
                      } catch (Exception e) {
                      }

                      localmChatMessage.setUserCurrCH(JsonHelper.getStringOrEmpty(
                    		  localObject2, "userCurrCH"));
                      localmChatMessage.setContentFormat(JsonHelper.getStringOrEmpty(
                    		  localObject2, "contentFormat"));
                      localmChatMessage.setTime(JsonHelper.getStringOrEmpty(
                              localObject2, "creationDate") == null ? ""
                              : JsonHelper.getStringOrEmpty(localObject2,
                            		  "creationDate"));
                      String localObject = JsonHelper.getStringOrEmpty(
                    		  localObject2, "type");
                      localmChatMessage.setType(localObject);
                      String localObject3 = JsonHelper.getStringOrEmpty(
                    		  localObject2, "msgType");
                      String str = JsonHelper.getStringOrEmpty(
                              localObject2, "jid");
                      // Same form table as GroupMessageListener. Own messages (jid equals userJid)
                      // use forms 5 to 9 and 11, others 0 to 4 and 10. A sticker (msgType "0",
                      // type "03") gets 7 when sent by this user and 2 otherwise. msgType "2" maps
                      // the same way.
                      if (groupId.userJid.equals(str)) {
                        if ("1".equals(localObject3))
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[6]);
                        else if ("0".equals(localObject3)) {
                          if ("01".equals(localObject))
                            localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[9]);
                          else if ("02".equals(localObject))
                            localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[8]);
                          else if ("03".equals(localObject))
                            localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
                          else
                            localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[5]);
                        } else if ("2".equals(localObject3)) {
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]);
                        } else if ("3".equals(localObject3))
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[11]);
                      } else if ("1".equals(localObject3))
                        localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[1]);
                      else if ("0".equals(localObject3)) {
                        if ("01".equals(localObject))
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[4]);
                        else if ("02".equals(localObject))
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[3]);
                        else if ("03".equals(localObject))
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
                        else
                          localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[0]);
                      } else if ("2".equals(localObject3)) {
                        localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[2]);
                      } else if ("3".equals(localObject3)) {
                        localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[10]);
                      }

                      list.add(localmChatMessage);
                    }
                    // Set only after the whole loop. An exception on any entry means no list is
                    // stored at all, rather than a partial one.
                    paramAnonymousHashMap.put("list_data1", list);
                  }
		 }catch (Exception e) {
			           e.printStackTrace();
		 }
			// "data" is removed on every path, including parse failure, so callers never see the
			// raw JSON.
			paramAnonymousHashMap.remove("data");
			return paramAnonymousHashMap;
	}
}
