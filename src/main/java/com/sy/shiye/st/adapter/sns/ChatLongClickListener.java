/*
 * Handles a long press on a chat entry of SNSChatListAdapter. Unless the entry was sent by the
 * signed-in user, it posts message 23 to the adapter's playHandler, with the sender's nickname and
 * jid in a Bundle.
 */
package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatLongClickListener implements View.OnLongClickListener {
    final SNSChatListAdapter adapter;

    private final ChatMessage message;

    ChatLongClickListener(SNSChatListAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // The stored account email has '@' replaced by '*' before it is compared with the message
        // jid, so a jid written in that form matches the user's own account.
        String sendUserJid = SharedPrefsUtil
                .getString2(
                        adapter.cxt.getApplicationContext(),
                        "USER_INFO",
                        "USER_EMAIL").replace(
                        "@", "*");

        if (!sendUserJid
                .equals(message.getJid())) {
            Message msg = Message
                    .obtain();
            msg.what = 23;
            Bundle bundle = new Bundle();
            bundle.putString("nickname",
                    message.getUserName());
            bundle.putString("jid",
                    message.getJid());
            msg.setData(bundle);
            adapter.playHandler
                    .sendMessage(msg);
        }

        // Returning true consumes the long press even for the user's own entries, so no click is
        // delivered after it.
        return true;
    }
}
