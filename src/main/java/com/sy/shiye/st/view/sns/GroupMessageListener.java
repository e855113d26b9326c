package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Message;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Turns each group chat packet into a Bundle and hands it to the view's handler.
 */
final class GroupMessageListener implements PacketListener {
	final SNSGroupChatingView groupView;

	GroupMessageListener(SNSGroupChatingView this$0) {
		this.groupView = this$0;
	}	

	@Override
	public final void processPacket(Packet paramAnonymousj) {
		String localObject1 = "message-----" + ((org.jivesoftware.smack.packet.Message) paramAnonymousj).getBody();
		JSONObject localObject2;
		// The packet text must be JSON; otherwise the packet is dropped.
		try {
			localObject2 = new JSONObject(((org.jivesoftware.smack.packet.Message) paramAnonymousj).getBody());
		} catch (JSONException localmJSONException1) {
			localmJSONException1.printStackTrace();
			return;
		}
		Message localmMessage = Message.obtain();
		Bundle localmBundle = new Bundle();
		String s1 = JsonHelper.getStringOrEmpty(localObject2, "type");
		String s2 = JsonHelper.getStringOrEmpty(localObject2, "msgType");
		String localObject3 = JsonHelper.getStringOrEmpty(localObject2,
				"jid");

		// Messages from this user (matching jid) get forms 5 to 9 and 11; others get 0 to 4 and
		// 10. ForumListParser uses the same table, so keep the two in step.
		if (this.groupView.userJid.equals(localObject3)) {
			if ("1".equals(s2)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[6]);
			} else if ("0".equals(s2)) {
				if ("01".equals(s1)) {
					localmBundle.putInt("form", ChatMessage.MSG_FORMS[9]);
				} else if ("02".equals(s1)) {
					localmBundle.putInt("form", ChatMessage.MSG_FORMS[8]);
				} else if ("03".equals(s1)) {
					localmBundle.putInt("form", ChatMessage.MSG_FORMS[7]);
				} else {
					localmBundle.putInt("form", ChatMessage.MSG_FORMS[5]);
				}
			} else if ("2".equals(s2)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[7]);
			} else if ("3".equals(s2)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[11]);
			}
		} else if ("1".equals(s2)) {
			localmBundle.putInt("form", ChatMessage.MSG_FORMS[1]);
		} else if ("0".equals(s2)) {
			if ("01".equals(s1)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[4]);
			} else if ("02".equals(s1)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[3]);
			} else if ("03".equals(s1)) {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[2]);
			} else {
				localmBundle.putInt("form", ChatMessage.MSG_FORMS[0]);
			}
		} else if ("2".equals(s2)) {
			localmBundle.putInt("form", ChatMessage.MSG_FORMS[2]);
		} else if ("3".equals(s2)) {
			localmBundle.putInt("form", ChatMessage.MSG_FORMS[10]);
		}
		localmBundle.putString("reciver", JsonHelper.getStringOrEmpty(localObject2,
				"userName"));
		localmBundle.putString("headPic", JsonHelper.getStringOrEmpty(localObject2,
				"headPic"));
		localmBundle.putString("msg", JsonHelper.getStringOrEmpty(localObject2, "content"));
		localmBundle.putString("jid", JsonHelper.getStringOrEmpty(localObject2, "jid"));
		localmBundle.putString("userId", JsonHelper.getStringOrEmpty(localObject2, "userId"));
		localmBundle.putString("toJid", JsonHelper.getStringOrEmpty(localObject2, "toJid"));
		localmBundle.putString("scount", JsonHelper.getStringOrEmpty(localObject2, "scount"));
		localmBundle.putString("userCurrCH", JsonHelper.getStringOrEmpty(localObject2,
				"userCurrCH"));

		// "level" is put only when it parses as an int; otherwise the key is absent.
		try {
			localmBundle.putInt("level", Integer
					.parseInt(JsonHelper.getStringOrEmpty(localObject2,
							"level")));
		} catch (Exception localException) {
		}
		localmBundle.putString("width", JsonHelper.getStringOrEmpty(localObject2, "width"));
		localmBundle.putString("height", JsonHelper.getStringOrEmpty(localObject2, "height"));
		localmBundle.putString("picUrl", JsonHelper.getStringOrEmpty(localObject2, "picUrl"));
		localmBundle.putString("contentFormat", JsonHelper.getStringOrEmpty(localObject2,
				"contentFormat"));
		localmBundle.putString("msgType", JsonHelper.getStringOrEmpty(localObject2, "msgType"));
		localmBundle.putString("type", JsonHelper.getStringOrEmpty(localObject2, "type"));
		localmBundle.putString("sendTime", JsonHelper.getStringOrEmpty(localObject2, "sendTime"));
		// The handler reads what = 1 as an incoming message.
		localmMessage.what = 1;
		localmMessage.setData(localmBundle);
		this.groupView.handler.sendMessage(localmMessage);
	}
}
