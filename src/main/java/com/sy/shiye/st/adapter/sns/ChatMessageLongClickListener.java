/*
 * Long-press handler for a chat history message. It places the adapter's shared copy popup
 * relative to the pressed view, then stores the message content in copyContent for the copy
 * button.
 */
package com.sy.shiye.st.adapter.sns;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatMessageLongClickListener implements View.OnLongClickListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;

    ChatMessageLongClickListener(SNSChatHistoryListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    // Shows the copy popup above the message, or centred when the message is near the top
    @Override
    public final boolean onLongClick(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // The popup background bitmap is decoded only to learn its width and height for placement.
        Bitmap popBmp = BitmapFactory.decodeResource(this.adapter.cxt.getResources(), R.drawable.attention_company_del_pop2);
        int popWidth = popBmp.getWidth();
        int popHeight = popBmp.getHeight();
        // With screenHeight 1920 the limit is 174, so a view whose top is above y 174 gets the
        // popup at mid-screen instead of above the view.
        if (location[1] < this.adapter.cxt.screenHeight / 11) {
            this.adapter.popupWindow.showAtLocation(v, 0, (this.adapter.cxt.screenWidth / 2) - (popWidth / 2), this.adapter.cxt.screenHeight / 2);
        } else {
            this.chatMessage.getMsgForm();
            // The popup is drawn popHeight above the view's top: with location[1] 600 and a
            // 120-pixel bitmap it sits at y 480.
            this.adapter.popupWindow.showAtLocation(v, 0, location[0] + (v.getRight() / 2) - (popWidth / 2), location[1] - popHeight);
        }
        this.adapter.copyContent = this.chatMessage.getContent();
        return false;
    }
}
