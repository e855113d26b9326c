/*
 * Consumes every touch on the view it is attached to by returning true, without reading the event
 * or the adapter.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

final class ChatHistoryTouchListener implements View.OnTouchListener {
    final SNSChatHistoryListAdapter adapter;

    ChatHistoryTouchListener(SNSChatHistoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
