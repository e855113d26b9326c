/*
 * Applies chat events to the activity's message list and panels on the handler's thread. Code 1
 * carries a room message as a bundle from ReceivedMsgListener, code 5 a finished outgoing message
 * from SendFileThread, code 3 only refreshes the list, and codes 10 to 12 close the menu and face
 * panels.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class MessageHandler extends Handler {

	final SNSGroupChatingActivity activity;

	MessageHandler(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// A room message, as ReceivedMsgListener put it in the bundle
		case 1: {
			Bundle bundle = msg.getData();
			ChatMessage chat = new ChatMessage();
			chat.setContent(bundle.getString("content"));
			chat.setUserName(bundle.getString("userName"));
			chat.setHeadPic(bundle.getString("headPic"));
			// Bundle.getInt gives 0 when form or level was not put, as for an unknown msgType or a
			// level that didn't parse.
			chat.setMsgForm(bundle.getInt("form"));
			chat.setPicUrl(bundle.getString("picUrl"));
			chat.setWidth(bundle.getString("width"));
			chat.setHeight(bundle.getString("height"));
			chat.setJid(bundle.getString("jid"));
			chat.setToJid(bundle.getString("toJid"));
			chat.setUserId(bundle.getString("userId"));
			chat.setScount(bundle.getString("scount"));
			chat.setLevel(bundle.getInt("level"));
			chat.setUserCurrCH(bundle.getString("userCurrCH"));
			chat.setContentFormat(bundle.getString("contentFormat"));
			chat.setType(bundle.getString("type"));
			// An empty sendTime falls back to the time the message is handled here.
			chat.setTime(CommonUtils.isEmpty(bundle.getString("sendTime")) ? CommonUtils.formatDate(System
					.currentTimeMillis()) : bundle.getString("sendTime"));
			activity.listMsg.add(chat);
			activity.adapter.notifyDataSetChanged();
			break;
		}
		case 3:
			activity.adapter.notifyDataSetChanged();
			break;
		// A message of this user's that went out outside the room, such as a voice file
		case 5:
			activity.listMsg.add((ChatMessage) msg.obj);
			activity.adapter.notifyDataSetChanged();
			break;
		// The menu took a photo into the file named by obj
		case 10:
			// The photo's file name is kept in picName.
			activity.picName = (String) msg.obj;
			activity.gridView.setVisibility(View.GONE);
			activity.btFaceLayout.setVisibility(View.GONE);
			break;
		// The menu's market shot
		case 11:
			activity.gridView.setVisibility(View.GONE);
			activity.btFaceLayout.setVisibility(View.GONE);
			// Opens the shot dialog with the arguments "" and 3 after the panels are closed.
			activity.showshotCutDialog("", 3);
			break;
		// Only closes both panels.
		case 12:
			activity.gridView.setVisibility(View.GONE);
			activity.btFaceLayout.setVisibility(View.GONE);
			break;
		}
	}
}
