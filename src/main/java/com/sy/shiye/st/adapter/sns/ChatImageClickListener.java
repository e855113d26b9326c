/*
 * Opens ImageDetailFragmentActivity for a chat image, passing the message's picUrl under the "url"
 * extra. Each instance holds the one message it was built with.
 */
package com.sy.shiye.st.adapter.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.ImageDetailFragmentActivity;
import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatImageClickListener implements View.OnClickListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;

    ChatImageClickListener(SNSChatHistoryListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.cxt, ImageDetailFragmentActivity.class);
        intent.putExtra("url", this.chatMessage.getPicUrl());
        this.adapter.cxt.startActivity(intent);
        // Replaces the default activity transition with the given animation resources; it must
        // follow startActivity to apply to that launch.
        this.adapter.cxt.overridePendingTransition(17432576, 17432577);
    }
}
