/*
 * Handles the response to a gold reward by unpacking the reply, updating the shown gold count and
 * posting a reward message into the chat room. When the parsed JSON is missing or empty, nothing
 * on screen changes and no message is sent. The message goes through groupView.sendChatMessage as
 * a local ChatMessage for display together with a JSON payload for the room.
 */
package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class GoldRewardCallback implements MapHandler{
	private final String count;
	final SNSGroupChatingView groupView;

	GoldRewardCallback(SNSGroupChatingView groupView,String count) {
		this.count=count;
		this.groupView = groupView;
	}

	@Override
	public final void handle(HashMap map) {
		JSONObject json =null;
             try {
	             // The inner "data" string is gzip data holding JSON. Any failure here leaves
	             // json null.
	             json = new JSONObject(ZipFileUtils
	              .gunzip(JsonHelper.getStringOrEmpty(
	                      (JSONObject) map.get("data"),
	                      "data")));
	                    
                       } catch (Exception ex) {
               ex.printStackTrace();
               }
                  // goldCount is taken from the reply, and chatListView is put in transcript mode
                  // 2 so the list scrolls to the new message.
                  if ((json != null) && (json.length() != 0)){
                       this.groupView.goldCount = JsonHelper.getStringOrEmpty(json, "goldCount");
                       groupView.goldView.setText(this.groupView.goldCount);
                       groupView.chatListView.setTranscriptMode(2);
                       ChatMessage chatMessage = new ChatMessage();
                       chatMessage.setTime(CommonUtils.formatDate(System
                              .currentTimeMillis()));
                       // MSG_FORMS[11] is the same form that ForumListParser gives the user's own
                       // msgType "3" item.
                       chatMessage.setMsgForm(ChatMessage.MSG_FORMS[11]);
                       chatMessage.setHeadPic(SharedPrefsUtil.getString2(groupView.mContext,"USER_PIC", SharedPrefsUtil.getString2(groupView.mContext, "USER_INFO", "USER_EMAIL")));
                       chatMessage.setUserName(SharedPrefsUtil.getString2(groupView.mContext, "USER_INFO",
          			       					"USER_NICK"));
          			           // The jid is the stored USER_EMAIL with "@" replaced by "*", the
          			           // same form SendItemClickListener builds.
          			           chatMessage.setJid(SharedPrefsUtil.getString2(groupView.mContext,"USER_INFO",
          			       					"USER_EMAIL").replace("@", "*"));
          			           chatMessage.setUserId(SharedPrefsUtil.getString2(groupView.mContext, "USER_INFO",
          			       					"USER_ID"));
          			         try {
        			              JSONObject message = new JSONObject();
        			              // msgType "3" is the kind that the parsers and listeners map to
        			              // MSG_FORMS[11] for the sender and MSG_FORMS[10] for others;
        			              // scount carries the count given to this callback.
        			              message.put("msgType", "3");
        			              message.put("scount", this.count);
        			              message.put("picUrl", "");
        			              message.put("content", "打赏了房主" + this.count + "个元宝");
        			              message.put("userName", SharedPrefsUtil.getString2(groupView.mContext,"USER_INFO", "USER_NICK"));
        			              groupView.sendChatMessage(message, chatMessage);
          			             } catch (Exception e) {
          			             e.printStackTrace();
          			                 }
                              }
	}
}
