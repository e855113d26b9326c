package com.sy.shiye.st.adapter.sns;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back-key handler for the adapter's popup; other keys return false so normal key handling still
 * runs.
 */
final class ManChatPopupKeyListener implements View.OnKeyListener {
    final SNSManChatListAdapter adapter;

    ManChatPopupKeyListener(SNSManChatListAdapter adapter) {
        this.adapter = adapter;
    }

    // Back key closes the popup
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return false;
        }
        this.adapter.popupWindow.dismiss();
        return true;
    }
}
