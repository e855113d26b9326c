package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.sns.SNSFriendInfoActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.xmpp.model.ChatMessage;

/**
 * Posts the sender's user name to playHandler as message 24, then opens the profile screen for
 * result with request code 223.
 */
final class ManChatFriendInfoClickListener implements View.OnClickListener {
    final SNSManChatListAdapter adapter;
    private final ChatMessage chatMessage;

    ManChatFriendInfoClickListener(SNSManChatListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(View v) {
        Message msg = Message.obtain();
        msg.what = 24;
        msg.obj = this.chatMessage.getUserName();
        this.adapter.playHandler.sendMessage(msg);
        // Keys and values pair up by position, so both arrays must keep the same length and order;
        // roomId is headUrl + "&" + roomManJid.
        ActivityNav.startActivityForResultWithExtras(this.adapter.cxt, new Intent(this.adapter.cxt, SNSFriendInfoActivity.class), new String[]{"nickname", "headPic", "userName", "userId", "roomId"}, new String[]{this.chatMessage.getNickname(), this.chatMessage.getHeadPic(), this.chatMessage.getUserName(), this.chatMessage.getUserId(), this.adapter.headUrl + "&" + this.adapter.roomManJid}, false, 223);
    }
}
