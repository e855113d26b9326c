/*
 * Updates the remaining-characters hint on the news detail screen when message 1 arrives, reading
 * textSize at that moment. Other message codes do nothing.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class UiHandler extends Handler {
    final AShareIndexNewsDetailActivity activity;

    UiHandler(AShareIndexNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            activity.replyCountText.setText("还可以输入" + activity.textSize + "字");
        }
    }
}
