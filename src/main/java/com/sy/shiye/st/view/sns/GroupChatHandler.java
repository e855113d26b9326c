/*
 * Applies events to the group chat screen by message code: 1 and 5 append a message (built from
 * bundle fields, or taken ready-made from obj) and redraw; 3 only redraws; 10, 11 and 12 hide the
 * emoji, more and share panels, 10 also storing a title and 11 resetting the panel mode; 22 resets
 * voice playback, 23 inserts an @mention and 24 stores a pending notice. Built with no Looper
 * argument, it runs on the creating thread's looper, which must be the UI thread since every case
 * touches views.
 */
package com.sy.shiye.st.view.sns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class GroupChatHandler extends Handler {

	final SNSOfficeGroupChatingView view;

	GroupChatHandler(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void handleMessage(final Message msg) {

		switch (msg.what) {
		case 1:
			ChatMessage messageItem = new ChatMessage();
			Bundle bundle = msg.getData();
			messageItem.setContent(bundle.getString("msg"));
			messageItem.setUserName(bundle.getString("reciver"));
			messageItem.setHeadPic(bundle.getString("headPic"));
			messageItem.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
			messageItem.setMsgForm(bundle.getInt("form"));
			messageItem.setPicUrl(bundle.getString("picUrl"));
			messageItem.setWidth(bundle.getString("width"));
			messageItem.setHeight(bundle.getString("height"));
			messageItem.setJid(bundle.getString("jid"));
			messageItem.setUserId(bundle.getString("userId"));
			messageItem.setLevel(bundle.getInt("level"));
			messageItem.setUserCurrCH(bundle.getString("userCurrCH"));
			messageItem.setType(bundle.getString("type"));
			messageItem.setContentFormat(bundle.getString("contentFormat"));
			// Overwrites the clock-based time set above with the bundle's sendTime.
			messageItem.setTime(bundle.getString("sendTime"));
			messageItem.setToJid(bundle.getString("toJid"));
			view.messages.add(messageItem);

			view.messageAdapter.notifyDataSetChanged();
			break;

		case 3:
			view.messageAdapter.notifyDataSetChanged();
			break;

		case 5:
			ChatMessage chat = (ChatMessage) msg.obj;
			System.out.println(chat.getPicUrl());
			view.messages.add(chat);
			view.messageAdapter.notifyDataSetChanged();
			break;

		case 10:
			view.currentTitle = (String) msg.obj;
			view.emojiPanel.setVisibility(View.GONE);
			view.morePanel.setVisibility(View.GONE);
			view.sharePanel.setVisibility(View.GONE);
			break;

		case 11:
			view.setPanelMode("", 3);
			view.emojiPanel.setVisibility(View.GONE);
			view.morePanel.setVisibility(View.GONE);
			view.sharePanel.setVisibility(View.GONE);
			break;

		case 12:
			view.emojiPanel.setVisibility(View.GONE);
			view.morePanel.setVisibility(View.GONE);
			view.sharePanel.setVisibility(View.GONE);
			break;

		case 22:
			// 重置所有的语音播放按钮
			if (view.messageAdapter != null) {
				view.messageAdapter.resetPlayerState();
			}
			break;

		case 23:
			String mNickName = msg.getData().getString("nickname");
			String mJid = msg.getData().getString("jid");
			String log = "nickname----" + mNickName + "------" + mJid;
			// Both nickname and jid must be non-empty; otherwise nothing changes.
			if (!CommonUtils.isEmpty(mNickName) && !CommonUtils.isEmpty(mJid)) {
				// If the mention hint is showing, switch back to the text input and its icon first
				// so the mention has somewhere to go.
				if (view.mentionHint.getVisibility() == View.VISIBLE) {
					view.mentionHint.setVisibility(View.GONE);
					view.inputEdit.setVisibility(View.VISIBLE);
					view.switchIcon.setImageResource(R.drawable.sns_charting_btbtn1bg);
				}

				// jid and text are added at the same index; SendClickListener2 and
				// MentionTextWatcher rely on the two lists staying aligned.
				view.mentionJids.add(mJid);
				view.mentionTexts.add("@" + mNickName + " ");
				view.inputEdit.requestFocus();
				view.inputEdit.requestFocusFromTouch();
				view.inputEdit.setFocusable(true);
				view.inputEdit.setFocusableInTouchMode(true);
				// The trailing space lets MentionTextWatcher remove the whole mention when that
				// space is deleted; the cursor then moves to the end.
				final String str = view.inputEdit.getText().toString() + "@" + mNickName + " ";
				view.inputEdit.setText(str);
				view.inputEdit.setSelection(view.inputEdit.getText().toString().length());

				// A failure to force the keyboard open is ignored.
				try {
					view.inputMethodManager.showSoftInput(view.inputEdit, InputMethodManager.SHOW_FORCED);
				} catch (final Exception e) {
				}
			}
			break;

		case 24:
			view.pendingNotice = (String) msg.obj;
			break;

		default:
			break;
		}
	}
}
