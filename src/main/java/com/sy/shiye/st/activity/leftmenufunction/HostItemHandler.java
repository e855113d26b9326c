/*
 * Handler that, for messages whose what equals 1, writes the activity's count into charCountText
 * inside a fixed prompt; other messages are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

final class HostItemHandler extends Handler {
    final HostItemDetailActivity activity;

    HostItemHandler(HostItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            activity.charCountText.setText("还可以输入" + activity.count + "字");
        }
    }
}
