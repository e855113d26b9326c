package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch, so the view's own touch handling never runs.
 */
final class ManChatNoopTouchListener implements View.OnTouchListener {
    final SNSManChatListAdapter adapter;

    ManChatNoopTouchListener(SNSManChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
