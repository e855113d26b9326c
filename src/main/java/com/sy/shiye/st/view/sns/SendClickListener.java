/*
 * Sends the typed text as a group chat message when clicked. The trimmed input is hashed and
 * skipped if it matches lastSentDigest. Otherwise it builds a ChatMessage with form 5 and the
 * sender's stored profile, plus a payload with msgType 0, adds mention data when atJidList is
 * non-empty, and passes both to sendChatMessage. Empty input shows a toast instead. Every path
 * except the duplicate case clears the input box and refocuses it.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.json.JSONObject;

final class SendClickListener implements View.OnClickListener {

	final SNSGroupChatingView chatView;

	SendClickListener(SNSGroupChatingView view) {
		chatView = view;
	}

	@Override
	public final void onClick(View v) {
		String content = "" + chatView.inputEdit.getText().toString().trim();
		if (content.length() > 0) {
			String digestStr = CryptoUtils.digestHex(content, false);
			// A matching digest returns at once, so the typed text stays in the box.
			if (digestStr.equals(chatView.lastSentDigest))
				return;
			// Mode 2 is ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, so the list scrolls to the bottom
			// as the message is added.
			chatView.messageListView.setTranscriptMode(2);
			ChatMessage chatMessage = new ChatMessage();
			chatMessage.setContent(content);
			chatMessage.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
			chatMessage.setMsgForm(ChatMessage.MSG_FORMS[5]);
			chatMessage.setHeadPic(SharedPrefsUtil.getString2(chatView.mContext, "USER_PIC",
							SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL")));
			chatMessage.setUserName(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_NICK"));
			chatMessage.setJid(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL").replace("@", "*"));
			chatMessage.setUserId(SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_ID"));

			try {
				JSONObject message = new JSONObject();
				message.put("picUrl", "");
				message.put("msgType", "0");
				message.put("content", content);
				message.put("userName",SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_NICK"));
				// Mentions are joined with commas and no trailing comma; for example, jids a and b
				// become "a,b". Names have @ removed and are trimmed, and atNameList must be at
				// least as long as atJidList. The payload also gets toJid, fromJid, roomId and
				// type 04. Both lists are then cleared so the next message starts with no
				// mentions.
				if(chatView.atJidList.size() != 0){
					StringBuffer jids = new StringBuffer();
					StringBuffer chatNames = new StringBuffer();
					for (int i = 0; i  < chatView.atJidList.size(); i++) {
						if(i == chatView.atJidList.size() -1) {
							jids.append((String) chatView.atJidList.get(i));
							chatNames.append(((String) chatView.atNameList.get(i)).replace("@", "").trim());
						}else {
							jids.append((String) chatView.atJidList.get(i) + ",");
							chatNames.append(((String) chatView.atNameList.get(i)).replace("@", "").trim() + ",");
						}
					}
					message.put("toJid", jids.toString());
					message.put("fromJid",SharedPrefsUtil.getString2(chatView.mContext, "USER_INFO", "USER_EMAIL").replace("@", "*"));
					message.put("roomId", chatView.roomId);
					message.put("type", "04");
					chatMessage.setToJid(jids.toString());
					chatView.atJidList.clear();
					chatView.atNameList.clear();
				}
				chatView.sendChatMessage(message, chatMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(chatView.mContext, "发送信息不能为空", Toast.LENGTH_SHORT).show();
		}
		// This runs after a send, a failed send or the empty-input toast, and leaves the box empty
		// and focused.
		chatView.inputEdit.setText("");
		chatView.inputEdit.setFocusable(true);
		chatView.inputEdit.setFocusableInTouchMode(true);
		chatView.inputEdit.requestFocus();
		chatView.inputEdit.requestFocusFromTouch();
	}
	
}
