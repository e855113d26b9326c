/*
 * Sends the typed chat text: skips text whose digest equals lastSentText, builds a ChatMessage for
 * the local user from stored preferences, builds the JSON payload, adds mention targets when any
 * exist, and passes both to sendMessage. The input box is cleared afterwards, also for empty
 * input, which only shows a toast.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class SendClickListener2 implements View.OnClickListener {

	final SNSOfficeGroupChatingView view;

	SendClickListener2(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void onClick(final View v) {

		// Surrounding whitespace is trimmed, so whitespace-only input counts as empty.
		final String content = view.inputEdit.getText().toString().trim();

		if (content.length() > 0) {
			final String md5 = CryptoUtils.digestHex(content, false);

			// 防止发送同一内容的信息
			if (md5.equals(view.lastSentText)) {
				// This early return skips clearing the input, so a repeated text stays in the box.
				return;
			}

			// 讨论最新信息显示在最后面
			view.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);

			final ChatMessage message = new ChatMessage();
			message.setContent(content);
			message.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
			message.setMsgForm(ChatMessage.MSG_FORMS[5]);
			message.setHeadPic(SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_PIC", SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_EMAIL")));
			message.setUserName(SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_NICK"));
			// The stored email with @ replaced by * serves as the jid.
			message.setJid(SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*"));
			message.setUserId(SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_ID"));

			try {
				final JSONObject json = new JSONObject();
				json.put("picUrl", "");
				json.put("msgType", "0");
				json.put("content", content);
				json.put("userName", SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_NICK"));

				if (view.mentionJids.size() != 0) {
					final StringBuffer toJids = new StringBuffer();
					final StringBuffer toUsers = new StringBuffer();

					// Joins with commas and no trailing comma: jids "a" and "b" give toJid "a,b".
					for (int i = 0; i < view.mentionJids.size(); i++) {
						if (i == (view.mentionJids.size() - 1)) {
							toJids.append(view.mentionJids.get(i));
							toUsers.append(view.mentionTexts.get(i).replace("@", "").trim());
						} else {
							toJids.append(view.mentionJids.get(i) + ",");
							toUsers.append(view.mentionTexts.get(i).replace("@", "").trim() + ",");
						}
					}

					// toJid, fromJid, roomId and type "04" are only sent when the message mentions
					// someone.
					json.put("toJid", toJids.toString());
					json.put("fromJid", SharedPrefsUtil.getString2(view.mContext.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*"));
					json.put("roomId", view.roomId);
					json.put("type", "04");

					message.setToJid(toJids.toString());
					// Clearing both lists once the mentions are copied keeps them aligned and
					// empty for the next message.
					view.mentionJids.clear();
					view.mentionTexts.clear();
				}

				view.sendMessage(json, message);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {

			Toast.makeText(view.mContext, "发送信息不能为空", Toast.LENGTH_SHORT).show();
		}

		view.inputEdit.setText("");
	}
}
