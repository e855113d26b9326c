/*
 * Dismisses the adapter's copy popup on any touch while it is showing, and returns false so the
 * touch still reaches the view's usual handling; a null popup is skipped.
 */
package com.sy.shiye.st.adapter.sns;

import android.view.MotionEvent;
import android.view.View;

final class ChatPopupTouchListener implements View.OnTouchListener {
    final SNSChatHistoryListAdapter adapter;

    ChatPopupTouchListener(SNSChatHistoryListAdapter adapter) {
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
