/*
 * Receives group chat packets from Smack and forwards each one as an Android Message with what 1
 * to groupView.handler, so the view work happens on that handler's thread. Each packet is cast to
 * a Smack Message and its body is parsed as JSON; a body that is not valid JSON is logged and
 * dropped. The Bundle carries a display form, chosen by the same jid, msgType and type table as
 * ForumListParser, plus the item's fields copied as strings.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Message;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class GroupMessageListener implements PacketListener {
	final SNSGroupChatingView groupView;

	GroupMessageListener(SNSGroupChatingView groupView) {
		this.groupView = groupView;
	}	

	@Override
	public final void processPacket(Packet packet) {
		String log = "message-----" + ((org.jivesoftware.smack.packet.Message) packet).getBody();
		JSONObject json;
		try {
			json = new JSONObject(((org.jivesoftware.smack.packet.Message) packet).getBody());
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}
		// Message.obtain takes a pooled Message instead of allocating a new one.
		Message message = Message.obtain();
		Bundle bundle = new Bundle();
		String type = JsonHelper.getStringOrEmpty(json, "type");
		String msgType = JsonHelper.getStringOrEmpty(json, "msgType");
		String jid = JsonHelper.getStringOrEmpty(json,
				"jid");

		// Own messages are those whose jid equals groupView.userJid; for example, msgType "1"
		// gives MSG_FORMS[6] for the user and MSG_FORMS[1] for others. An msgType outside "0" to
		// "3" puts no "form" key at all.
		if (this.groupView.userJid.equals(jid)) {
			if ("1".equals(msgType)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[6]);
			} else if ("0".equals(msgType)) {
				if ("01".equals(type)) {
					bundle.putInt("form", ChatMessage.MSG_FORMS[9]);
				} else if ("02".equals(type)) {
					bundle.putInt("form", ChatMessage.MSG_FORMS[8]);
				} else if ("03".equals(type)) {
					bundle.putInt("form", ChatMessage.MSG_FORMS[7]);
				} else {
					bundle.putInt("form", ChatMessage.MSG_FORMS[5]);
				}
			} else if ("2".equals(msgType)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[7]);
			} else if ("3".equals(msgType)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[11]);
			}
		} else if ("1".equals(msgType)) {
			bundle.putInt("form", ChatMessage.MSG_FORMS[1]);
		} else if ("0".equals(msgType)) {
			if ("01".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[4]);
			} else if ("02".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[3]);
			} else if ("03".equals(type)) {
				bundle.putInt("form", ChatMessage.MSG_FORMS[2]);
			} else {
				bundle.putInt("form", ChatMessage.MSG_FORMS[0]);
			}
		} else if ("2".equals(msgType)) {
			bundle.putInt("form", ChatMessage.MSG_FORMS[2]);
		} else if ("3".equals(msgType)) {
			bundle.putInt("form", ChatMessage.MSG_FORMS[10]);
		}
		// The sender's userName goes under the key "reciver", and readers of the Bundle must use
		// that exact key.
		bundle.putString("reciver", JsonHelper.getStringOrEmpty(json,
				"userName"));
		bundle.putString("headPic", JsonHelper.getStringOrEmpty(json,
				"headPic"));
		bundle.putString("msg", JsonHelper.getStringOrEmpty(json, "content"));
		bundle.putString("jid", JsonHelper.getStringOrEmpty(json, "jid"));
		bundle.putString("userId", JsonHelper.getStringOrEmpty(json, "userId"));
		bundle.putString("toJid", JsonHelper.getStringOrEmpty(json, "toJid"));
		bundle.putString("scount", JsonHelper.getStringOrEmpty(json, "scount"));
		bundle.putString("userCurrCH", JsonHelper.getStringOrEmpty(json,
				"userCurrCH"));

		// An empty or non-numeric level throws and is swallowed, so the Bundle then has no "level"
		// entry.
		try {
			bundle.putInt("level", Integer
					.parseInt(JsonHelper.getStringOrEmpty(json,
							"level")));
		} catch (Exception e) {
		}
		bundle.putString("width", JsonHelper.getStringOrEmpty(json, "width"));
		bundle.putString("height", JsonHelper.getStringOrEmpty(json, "height"));
		bundle.putString("picUrl", JsonHelper.getStringOrEmpty(json, "picUrl"));
		bundle.putString("contentFormat", JsonHelper.getStringOrEmpty(json,
				"contentFormat"));
		bundle.putString("msgType", JsonHelper.getStringOrEmpty(json, "msgType"));
		bundle.putString("type", JsonHelper.getStringOrEmpty(json, "type"));
		bundle.putString("sendTime", JsonHelper.getStringOrEmpty(json, "sendTime"));
		message.what = 1;
		message.setData(bundle);
		this.groupView.handler.sendMessage(message);
	}
}
