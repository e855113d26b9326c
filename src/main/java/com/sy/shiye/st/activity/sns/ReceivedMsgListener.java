/*
 * Parses each room packet's body as JSON and passes its fields to the activity's handler as
 * message 1. It picks a display form from msgType, type and whether the sender's jid is this
 * user's, and copies a fixed set of string fields plus an integer level.
 */
package com.sy.shiye.st.activity.sns;

import android.os.Bundle;
import android.os.Message;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.xmpp.model.ChatMessage;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONException;
import org.json.JSONObject;

final class ReceivedMsgListener implements PacketListener {

	final SNSGroupChatingActivity activity;

	ReceivedMsgListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Hands each room message to the handler as message 1; bodies that are no JSON are dropped
	@Override
	public void processPacket(Packet packet) {
		JSONObject body;
		try {
			body = new JSONObject(((org.jivesoftware.smack.packet.Message) packet).getBody());
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		String type = JsonHelper.getStringOrEmpty(body, "type");
		String msgType = JsonHelper.getStringOrEmpty(body, "msgType");
		Bundle bundle = new Bundle();
		// Same form table as the room view: own messages use forms 5 to 9 and 11, others 0 to 4 and 10
		boolean own = activity.pUSERID.equals(JsonHelper.getStringOrEmpty(body, "jid"));
		if ("1".equals(msgType)) {
			// msgType "1", as PostPicCallback sends, gets form 6 for own messages and 1 for
			// others.
			bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 6 : 1]);
		} else if ("0".equals(msgType)) {
			// For msgType "0", another user's message with type "02" gets form 3; a missing or
			// other type falls to form 5 or 0.
			if ("01".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 9 : 4]);
			} else if ("02".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 8 : 3]);
			} else if ("03".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 7 : 2]);
			} else {
				bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 5 : 0]);
			}
		} else if ("2".equals(msgType)) {
			bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 7 : 2]);
		} else if ("3".equals(msgType)) {
			// msgType "3" is the voice form, 11 for own and 10 for others; any other msgType puts
			// no form.
			bundle.putInt("form", ChatMessage.MSG_FORMS[own ? 11 : 10]);
		}
		String[] keys = new String[] { "content", "userName", "headPic", "jid", "userId", "toJid", "scount", "userCurrCH",
				"width", "height", "picUrl", "contentFormat", "type", "sendTime" };
		for (int i = 0; i < keys.length; i++) {
			bundle.putString(keys[i], JsonHelper.getStringOrEmpty(body, keys[i]));
		}
		try {
			// A level that doesn't parse is skipped, so the handler reads 0.
			bundle.putInt("level", Integer.parseInt(JsonHelper.getStringOrEmpty(body, "level")));
		} catch (Exception e) {
		}
		Message msg = Message.obtain();
		msg.what = 1;
		msg.setData(bundle);
		// The list is changed only by the handler, never on the packet's thread.
		activity.handler.sendMessage(msg);
	}
}
