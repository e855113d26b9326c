package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Sends the sticker picked on one page of the sticker grid as a chat message.
 */
final class SendItemClickListener implements AdapterView.OnItemClickListener {
	private final int index;
	final SNSGroupChatingView groupView;
	
	SendItemClickListener(SNSGroupChatingView this$0,
			int index) {
		groupView=this$0;
		this.index=index;
	}

	@Override
	public final void onItemClick(AdapterView paramAnonymousAdapterView,
			View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong) { 
		  try {  
			  // Pages hold 8 stickers each, so page 2, position 3 gives list item 19. Element [1]
			  // of each entry is the URL sent as picUrl.
			  String streamURLVer = CryptoUtils.digestHex(
				  ((String[])   groupView.stickerList.get(index * 8 + paramAnonymousInt))[1],
					  false);
			  // Only send when the picked sticker differs from the current one
			  if  (!streamURLVer.equals( groupView.lastStickerKey)) {
				  ChatMessage localChatMessage = new ChatMessage();
				  localChatMessage.setContent("");
				  localChatMessage.setTime(CommonUtils.formatDate(System
						  .currentTimeMillis()));
				  localChatMessage.setUserName(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_NICK"));
				  localChatMessage.setJid(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_EMAIL").replace("@", "*"));
				  localChatMessage.setUserId(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_ID"));
				  // Form 7 with msgType "0" and type "03" matches how incoming messages from this
				  // user are classified.
				  localChatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]); 
				  localChatMessage.setHeadPic(SharedPrefsUtil.getString2( groupView.mContext,"USER_PIC", SharedPrefsUtil.getString2(groupView.mContext, "USER_INFO", "USER_EMAIL")));
				  localChatMessage.setPicUrl(((String[])   groupView.stickerList.get(index * 8 + paramAnonymousInt))[1]);
				  localChatMessage.setType("03"); 
				  JSONObject localJSONObject = new JSONObject();
				  localJSONObject.put("content", "");
				  localJSONObject.put("msgType", "0");
				  localJSONObject.put("type", "03");  
				  localJSONObject.put("picUrl", ((String[])   groupView.stickerList.get(index * 8 + paramAnonymousInt))[1]);
				  localJSONObject.put("userName", SharedPrefsUtil.getString2(groupView.mContext,"USER_INFO", "USER_NICK"));
				  groupView.sendChatMessage(localJSONObject, localChatMessage);
				  return; 
				  }
			  return;
			  } catch (Exception e) { 
					e.printStackTrace();
					return; 
					 } 

	}

}
