package com.sy.shiye.st.adapter.sns;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ManChatLongClickListener implements View.OnLongClickListener {
    final SNSManChatListAdapter adapter;
    private final ChatMessage chatMessage;

    ManChatLongClickListener(SNSManChatListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    // Ignores long clicks on the current user's own messages
    @Override
    public final boolean onLongClick(View v) {
        if (!SharedPrefsUtil.getString2(this.adapter.cxt.getApplicationContext(), "USER_INFO", "USER_EMAIL").replace("@", "*").equals(this.chatMessage.getUserName())) {
            Message msg1 = Message.obtain();
            msg1.what = 23;
            Bundle bundle = new Bundle();
            bundle.putString("nickname", this.chatMessage.getNickname());
            bundle.putString("jid", this.chatMessage.getUserName());
            msg1.setData(bundle);
            this.adapter.playHandler.sendMessage(msg1);
        }
        // Returns true on both paths, so the long click is always consumed.
        return true;
    }
}
