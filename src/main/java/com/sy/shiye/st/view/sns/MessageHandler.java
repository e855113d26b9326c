/*
 * Applies numbered messages to the shared SNSGroupChatingView: appending incoming or built chat
 * messages to the lists and notifying their adapters, hiding the option, face and extra panels,
 * resetting audio playback in either adapter, storing result or extra text, and inserting an
 * @mention into the input. Codes not handled here are ignored. Code 23 fills mentionNames and
 * mentionJids, which MentionTextWatcher2 later pops in pairs.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class MessageHandler extends Handler {
	final SNSGroupChatingView chatView;

	MessageHandler(SNSGroupChatingView host) {
		chatView = host;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {

		// Code 1 rebuilds a ChatMessage from Bundle keys; an absent string key gives null and an
		// absent int key gives 0.
		case 1: {
			ChatMessage chatMessage = new ChatMessage();
			Bundle bundle = msg.getData();
			chatMessage.setContent(bundle.getString("msg"));
			chatMessage.setUserName(bundle.getString("reciver"));
			chatMessage.setHeadPic(bundle.getString("headPic"));
			chatMessage.setTime(CommonUtils.formatDate(System.currentTimeMillis()));
			chatMessage.setMsgForm(bundle.getInt("form"));
			chatMessage.setPicUrl(bundle.getString("picUrl"));
			chatMessage.setWidth(bundle.getString("width"));
			chatMessage.setHeight(bundle.getString("height"));
			chatMessage.setJid(bundle.getString("jid"));
			chatMessage.setUserId(bundle.getString("userId"));
			chatMessage.setScount(bundle.getString("scount"));
			chatMessage.setLevel(bundle.getInt("level"));
			chatMessage.setUserCurrCH(bundle.getString("userCurrCH"));
			chatMessage.setType(bundle.getString("type"));
			chatMessage.setContentFormat(bundle.getString("contentFormat"));
			// sendTime replaces the local time set above, so the stored time comes from the bundle
			// and is null if that key is absent.
			chatMessage.setTime(bundle.getString("sendTime"));
			chatMessage.setToJid(bundle.getString("toJid"));

			// The same ChatMessage object goes into both lists, so a later change to it shows in
			// both adapters.
			this.chatView.chatMessages.add(chatMessage);
			this.chatView.chatAdapter.notifyDataSetChanged();
			// messages from the filtered jid also go into the second list
			if (this.chatView.filterJid
					.equals(bundle.getString("jid"))) {
				this.chatView.filteredMessages.add(chatMessage);
				this.chatView.filteredAdapter.notifyDataSetChanged();
			}
			break;
		}

		case 3: {
			this.chatView.chatAdapter.notifyDataSetChanged();
			break;
		}
		// Code 5 takes a ready ChatMessage from msg.obj and adds it only to the full list, never
		// the filtered one.
		case 5: {
			ChatMessage chatMessage = (ChatMessage) msg.obj;
			System.out.println(chatMessage.getPicUrl());
			this.chatView.chatMessages.add(chatMessage);
			this.chatView.chatAdapter.notifyDataSetChanged();
			break;
		}
		case 10: {
			this.chatView.resultText = (String) msg.obj;
			this.chatView.optionPanel.setVisibility(View.GONE);
			this.chatView.facePanel.setVisibility(View.GONE);
			this.chatView.extraPanel.setVisibility(View.GONE);
			break;
		}
		case 11: {
			// Code 11 sends an empty text with type 3 through sendMessage before closing the
			// panels.
			this.chatView
					.sendMessage("", 3);
			this.chatView.optionPanel.setVisibility(View.GONE);
			this.chatView.facePanel.setVisibility(View.GONE);
			this.chatView.extraPanel.setVisibility(View.GONE);
			break;
		}
		case 12: {
			this.chatView.optionPanel.setVisibility(View.GONE);
			this.chatView.facePanel.setVisibility(View.GONE);
			this.chatView.extraPanel.setVisibility(View.GONE);
			break;
		}
		case 21: {
			// Codes 21 and 22 check for null so a message arriving before that adapter exists does
			// nothing.
			if (this.chatView.filteredAdapter != null) {
				this.chatView.filteredAdapter.resetPlayerState();
			}
			break;
		}
		case 22: {
			if (this.chatView.chatAdapter != null) {
				this.chatView.chatAdapter.resetPlayerState();
			}
			break;
		}
		case 23: {
			String nickname = msg.getData().getString("nickname");
			String jid = msg.getData().getString("jid");
			String string = "nickname----" + nickname + "------" + jid;

			// An empty nickname or jid returns before either list changes, keeping the two lists
			// aligned.
			if (CommonUtils.isEmpty(nickname) || CommonUtils.isEmpty(jid))
				return;

			// If voice input is showing, switch back to the text field so the inserted mention is
			// visible.
			if (this.chatView.voiceInputView.getVisibility() == View.VISIBLE) {
				this.chatView.voiceInputView.setVisibility(View.GONE);
				this.chatView.inputEdit.setVisibility(View.VISIBLE);
				this.chatView.inputModeButton
						.setImageResource(R.drawable._commonui_chatting_emoji);
			}
			// The stored name "@nick " keeps its trailing space, which is what MentionTextWatcher2
			// matches when that space is deleted.
			this.chatView.mentionJids.add(jid);
			this.chatView.mentionNames.add("@" + nickname + " ");
			this.chatView.inputEdit.requestFocus();
			this.chatView.inputEdit.requestFocusFromTouch();
			this.chatView.inputEdit.setFocusable(true);
			this.chatView.inputEdit.setFocusableInTouchMode(true);

			String _content = this.chatView.inputEdit.getText().toString() + "@"
					+ nickname + " ";
			// setText replaces the whole text, so the watcher's beforeTextChanged sees after != 0
			// and removes nothing, while afterTextChanged sees non-empty text and may switch to
			// the chat list.
			this.chatView.inputEdit.setText(_content);
			this.chatView.inputEdit.setSelection(this.chatView.inputEdit.getText()
					.toString().length());

			try {
				this.chatView.inputManager.showSoftInput(this.chatView.inputEdit,
						InputMethodManager.SHOW_FORCED);
			} catch (Exception e) {
			}
			break;
		}
		case 24: {
			this.chatView.extraInfo = (String) msg.obj;
			break;
		}
		}
	}
}
