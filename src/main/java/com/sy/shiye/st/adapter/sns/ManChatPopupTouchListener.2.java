package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch dismisses a showing popup; returning false lets the touch continue to the view as
 * usual.
 */
final class ManChatPopupTouchListener implements View.OnTouchListener {
    final SNSManChatListAdapter adapter;

    ManChatPopupTouchListener(SNSManChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (this.adapter.popupWindow != null && this.adapter.popupWindow.isShowing()) {
            this.adapter.popupWindow.dismiss();
        }
        return false;
    }
}
