/*
 * Sends a sticker picked from one page of the sticker grid as a chat message. The picked entry is
 * looked up in groupView.stickerList, whose elements are String arrays holding the picUrl value at
 * index 1. The digest of that value is compared with groupView.lastStickerKey before sending. A
 * local ChatMessage and a JSON payload are built and passed to groupView.sendChatMessage; any
 * exception is printed and the click is ignored.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SendItemClickListener implements AdapterView.OnItemClickListener {
	private final int index;
	final SNSGroupChatingView groupView;
	
	SendItemClickListener(SNSGroupChatingView groupView,
			int index) {
		this.groupView=groupView;
		this.index=index;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) { 
		  try {  
			  // Each page holds 8 stickers, so page index 2 and position 3 read element 2 * 8 + 3
			  // = 19.
			  String streamURLVer = CryptoUtils.digestHex(
				  ((String[])   groupView.stickerList.get(index * 8 + position))[1],
					  false);
			  // Only send when the picked sticker differs from the current one
			  if  (!streamURLVer.equals( groupView.lastStickerKey)) {
				  ChatMessage chatMessage = new ChatMessage();
				  chatMessage.setContent("");
				  chatMessage.setTime(CommonUtils.formatDate(System
						  .currentTimeMillis()));
				  chatMessage.setUserName(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_NICK"));
				  chatMessage.setJid(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_EMAIL").replace("@", "*"));
				  chatMessage.setUserId(SharedPrefsUtil.getString2( groupView.mContext, "USER_INFO",
							"USER_ID"));
				  // MSG_FORMS[7] with type "03" is the form the listeners assign to the user's own
				  // msgType "0", type "03" items, which is what the JSON below sends.
				  chatMessage.setMsgForm(ChatMessage.MSG_FORMS[7]); 
				  chatMessage.setHeadPic(SharedPrefsUtil.getString2( groupView.mContext,"USER_PIC", SharedPrefsUtil.getString2(groupView.mContext, "USER_INFO", "USER_EMAIL")));
				  chatMessage.setPicUrl(((String[])   groupView.stickerList.get(index * 8 + position))[1]);
				  chatMessage.setType("03"); 
				  JSONObject json = new JSONObject();
				  json.put("content", "");
				  json.put("msgType", "0");
				  json.put("type", "03");  
				  json.put("picUrl", ((String[])   groupView.stickerList.get(index * 8 + position))[1]);
				  json.put("userName", SharedPrefsUtil.getString2(groupView.mContext,"USER_INFO", "USER_NICK"));
				  groupView.sendChatMessage(json, chatMessage);
				  return; 
				  }
			  return;
			  } catch (Exception e) { 
					e.printStackTrace();
					return; 
					 } 

	}

}
