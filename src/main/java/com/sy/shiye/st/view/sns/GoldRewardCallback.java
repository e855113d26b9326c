package com.sy.shiye.st.view.sns;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.ZipFileUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Handles the reward response, updates the gold count, and announces the reward in chat.
 */
final class GoldRewardCallback implements MapHandler{
	private final String count;
	final SNSGroupChatingView groupId;

	GoldRewardCallback(SNSGroupChatingView this$0,String count) {
		this.count=count;
		this.groupId = this$0;
	}

	@Override
	public final void handle(HashMap paramAnonymousHashMap) {
		JSONObject localJSONObject =null;
             try {
	             // The inner "data" string is gzip data holding JSON. Any failure here leaves
	             // localJSONObject null.
	             localJSONObject = new JSONObject(ZipFileUtils
	              .gunzip(JsonHelper.getStringOrEmpty(
	                      (JSONObject) paramAnonymousHashMap.get("data"),
	                      "data")));
	                    
                       } catch (Exception localException) {
               localException.printStackTrace();
               }
                  // A null or empty result skips the update and the announcement entirely.
                  if ((localJSONObject != null) && (localJSONObject.length() != 0)){
                       this.groupId.goldCount = JsonHelper.getStringOrEmpty(localJSONObject, "goldCount");
                       groupId.goldView.setText(this.groupId.goldCount);
                       // Transcript mode 2 scrolls to show the announcement.
                       groupId.chatListView.setTranscriptMode(2);
                       ChatMessage localmChatMessage = new ChatMessage();
                       localmChatMessage.setTime(CommonUtils.formatDate(System
                              .currentTimeMillis()));
                       // Form 11 matches how this user's own msgType "3" messages are classified
                       // on receipt.
                       localmChatMessage.setMsgForm(ChatMessage.MSG_FORMS[11]);
                       localmChatMessage.setHeadPic(SharedPrefsUtil.getString2(groupId.mContext,"USER_PIC", SharedPrefsUtil.getString2(groupId.mContext, "USER_INFO", "USER_EMAIL")));
                       localmChatMessage.setUserName(SharedPrefsUtil.getString2(groupId.mContext, "USER_INFO",
          			       					"USER_NICK"));
          			           localmChatMessage.setJid(SharedPrefsUtil.getString2(groupId.mContext,"USER_INFO",
          			       					"USER_EMAIL").replace("@", "*"));
          			           localmChatMessage.setUserId(SharedPrefsUtil.getString2(groupId.mContext, "USER_INFO",
          			       					"USER_ID"));
          			         try {
        			              JSONObject localObject = new JSONObject();
        			              localObject.put("msgType", "3");
        			              // scount carries the rewarded amount, and the content text
        			              // includes the same count. The JSON has no "type" key.
        			              localObject.put("scount", this.count);
        			              localObject.put("picUrl", "");
        			              localObject.put("content", "打赏了房主" + this.count + "个元宝");
        			              localObject.put("userName", SharedPrefsUtil.getString2(groupId.mContext,"USER_INFO", "USER_NICK"));
        			              groupId.sendChatMessage(localObject, localmChatMessage);
          			             } catch (Exception e) {
          			             e.printStackTrace();
          			                 }
                              }
	}
}
