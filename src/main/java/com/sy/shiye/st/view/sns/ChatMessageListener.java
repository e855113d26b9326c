/*
 * Turns each incoming XMPP group chat packet into a Handler message for the group chat view. The
 * packet body is parsed as JSON and filtered. It is then given a display form based on its sender,
 * msgType and type. Its fields are copied one by one into a Bundle that is posted to the owner's
 * handler. A body that is not valid JSON is logged and the packet is dropped.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Message;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatMessageListener implements PacketListener {
	final SNSOfficeGroupChatingView owner;

	ChatMessageListener(SNSOfficeGroupChatingView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void processPacket(Packet packet) {
		org.jivesoftware.smack.packet.Message pushMessage = (org.jivesoftware.smack.packet.Message) packet;
		try {
			JSONObject json = new JSONObject(pushMessage.getBody());
			String s = "getBody = " + pushMessage.getBody();
			String toJid = JsonHelper.getStringOrEmpty(json, "toJid");
			String fromJid = JsonHelper.getStringOrEmpty(json, "jid");
			// The local user's email, with '@' replaced by '*', is compared with the sender jid. A
			// message from someone else is dropped when it has no toJid, while the user's own
			// messages pass even without one.
			if (!SharedPrefsUtil.getString2(
					owner.mContext.getApplicationContext(), "USER_INFO",
					"USER_EMAIL").replace("@", "*").equals(fromJid)) {
				if (CommonUtils.isEmpty(toJid)) {
					return;
				}
			}
			Message m = Message.obtain();
			Bundle conBundle = new Bundle();
			String type = JsonHelper.getStringOrEmpty(json, "type");
			String msgType = JsonHelper.getStringOrEmpty(json, "msgType");
			// A message whose jid equals the owner's myJid gets one of the own forms, indices 5 to
			// 9. Every other message gets one of the received forms, indices 0 to 4. For example,
			// msgType "0" with type "02" maps to index 8 when sent by this user and to index 3
			// otherwise. Any other msgType puts no form key in the bundle.
			if (owner.myJid.equals(JsonHelper.getStringOrEmpty(json, "jid"))) {
				if ("1".equals(msgType)) {
					conBundle.putInt("form", ChatMessage.MSG_FORMS[6]);
				} else if ("0".equals(msgType)) {
					if ("01".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[9]);
					} else if ("02".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[8]);
					} else if ("03".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[7]);
					} else {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[5]);
					}
				} else if ("2".equals(msgType)) {
					conBundle.putInt("form", ChatMessage.MSG_FORMS[7]);
				}
			} else {
				if ("1".equals(msgType)) {
					conBundle.putInt("form", ChatMessage.MSG_FORMS[2]);
				} else if ("0".equals(msgType)) {
					if ("01".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[4]);
					} else if ("02".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[3]);
					} else if ("03".equals(type)) {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[1]);
					} else {
						conBundle.putInt("form", ChatMessage.MSG_FORMS[0]);
					}
				} else if ("2".equals(msgType)) {
					conBundle.putInt("form", ChatMessage.MSG_FORMS[2]);
				}
			}
			conBundle.putString("reciver",
					JsonHelper.getStringOrEmpty(json, "userName"));
			conBundle.putString("headPic",
					JsonHelper.getStringOrEmpty(json, "headPic"));
			conBundle.putString("msg",
					JsonHelper.getStringOrEmpty(json, "content"));
			conBundle.putString("jid", JsonHelper.getStringOrEmpty(json, "jid"));
			conBundle.putString("userId",
					JsonHelper.getStringOrEmpty(json, "userId"));
			conBundle.putString("toJid", toJid);
			conBundle.putString("width",
					JsonHelper.getStringOrEmpty(json, "width"));
			conBundle.putString("height",
					JsonHelper.getStringOrEmpty(json, "height"));
			conBundle.putString("userCurrCH",
					JsonHelper.getStringOrEmpty(json, "userCurrCH"));
			// A level that is missing or not an integer is skipped, so the bundle then has no
			// level entry.
			try {
				conBundle.putInt(
						"level",
						Integer.parseInt(JsonHelper.getStringOrEmpty(json,
								"level")));
			} catch (Exception e) {
			}
			conBundle.putString("picUrl",
					JsonHelper.getStringOrEmpty(json, "picUrl"));
			conBundle.putString("contentFormat",
					JsonHelper.getStringOrEmpty(json, "contentFormat"));
			conBundle.putString("msgType",
					JsonHelper.getStringOrEmpty(json, "msgType"));
			conBundle.putString("type",
					JsonHelper.getStringOrEmpty(json, "type"));
			conBundle.putString("sendTime",
					JsonHelper.getStringOrEmpty(json, "sendTime"));
			// Posting through the owner's handler moves handling of the bundle from the packet
			// thread onto the handler's thread.
			m.what = 1;
			m.setData(conBundle);
			owner.handler.sendMessage(m);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
