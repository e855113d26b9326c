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
			JSONObject obj = new JSONObject(pushMessage.getBody());
			String s = "getBody = " + pushMessage.getBody();
			String toJid = JsonHelper.getStringOrEmpty(obj, "toJid");
			String fromJid = JsonHelper.getStringOrEmpty(obj, "jid");
			if (!SharedPrefsUtil.getString2(
					owner.mContext.getApplicationContext(), "USER_INFO",
					"USER_EMAIL").replace("@", "*").equals(fromJid)) {
				if (CommonUtils.isEmpty(toJid)) {
					return;
				}
			}
			Message m = Message.obtain();
			Bundle conBundle = new Bundle();
			String type = JsonHelper.getStringOrEmpty(obj, "type");
			String msgType = JsonHelper.getStringOrEmpty(obj, "msgType");
			if (owner.myJid.equals(JsonHelper.getStringOrEmpty(obj, "jid"))) {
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
					JsonHelper.getStringOrEmpty(obj, "userName"));
			conBundle.putString("headPic",
					JsonHelper.getStringOrEmpty(obj, "headPic"));
			conBundle.putString("msg",
					JsonHelper.getStringOrEmpty(obj, "content"));
			conBundle.putString("jid", JsonHelper.getStringOrEmpty(obj, "jid"));
			conBundle.putString("userId",
					JsonHelper.getStringOrEmpty(obj, "userId"));
			conBundle.putString("toJid", toJid);
			conBundle.putString("width",
					JsonHelper.getStringOrEmpty(obj, "width"));
			conBundle.putString("height",
					JsonHelper.getStringOrEmpty(obj, "height"));
			conBundle.putString("userCurrCH",
					JsonHelper.getStringOrEmpty(obj, "userCurrCH"));
			try {
				conBundle.putInt(
						"level",
						Integer.parseInt(JsonHelper.getStringOrEmpty(obj,
								"level")));
			} catch (Exception e) {
			}
			conBundle.putString("picUrl",
					JsonHelper.getStringOrEmpty(obj, "picUrl"));
			conBundle.putString("contentFormat",
					JsonHelper.getStringOrEmpty(obj, "contentFormat"));
			conBundle.putString("msgType",
					JsonHelper.getStringOrEmpty(obj, "msgType"));
			conBundle.putString("type",
					JsonHelper.getStringOrEmpty(obj, "type"));
			conBundle.putString("sendTime",
					JsonHelper.getStringOrEmpty(obj, "sendTime"));
			m.what = 1;
			m.setData(conBundle);
			owner.handler.sendMessage(m);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
