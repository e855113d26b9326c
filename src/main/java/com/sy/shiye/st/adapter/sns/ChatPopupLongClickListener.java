/*
 * Long-press handler that opens the adapter's copy popup near the pressed message. The popup sits
 * over the view or at mid-screen when the view is near the top, and the handler records the
 * message content in copyContent.
 */
package com.sy.shiye.st.adapter.sns;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import com.sy.shiye.st.R;

import com.sy.shiye.st.xmpp.model.ChatMessage;

final class ChatPopupLongClickListener implements View.OnLongClickListener {
    final SNSChatHistoryListAdapter adapter;
    private final ChatMessage chatMessage;

    ChatPopupLongClickListener(SNSChatHistoryListAdapter adapter, ChatMessage chatMessage) {
        this.adapter = adapter;
        this.chatMessage = chatMessage;
    }

    // Shows the copy popup above the message, or centred when the message is near the top
    @Override
    public final boolean onLongClick(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // The bitmap is decoded only to size the popup for placement.
        Bitmap popBmp = BitmapFactory.decodeResource(this.adapter.cxt.getResources(), R.drawable.attention_company_del_pop2);
        int popWidth = popBmp.getWidth();
        int popHeight = popBmp.getHeight();
        // With screenHeight 2200 the limit is 200, so a view starting above y 200 has no room
        // above it, and the popup goes to mid-screen.
        if (location[1] < this.adapter.cxt.screenHeight / 11) {
            this.adapter.popupWindow.showAtLocation(v, 0, (this.adapter.cxt.screenWidth / 2) - (popWidth / 2), this.adapter.cxt.screenHeight / 2);
        } else {
            this.chatMessage.getMsgForm();
            this.adapter.popupWindow.showAtLocation(v, 0, location[0] + (v.getRight() / 2) - (popWidth / 2), location[1] - popHeight);
        }
        this.adapter.copyContent = this.chatMessage.getContent();
        // The handler returns false, so the long press is not reported as consumed.
        return false;
    }
}
