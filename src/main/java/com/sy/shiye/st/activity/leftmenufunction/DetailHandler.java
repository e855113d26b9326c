/*
 * Runs detail-page UI updates on the handler's thread, chosen by the message's what value: 0
 * reveals the header and 1 refreshes the remaining-characters label.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DetailHandler extends Handler {
    final HeadLineDetailActivity activity;

    DetailHandler(HeadLineDetailActivity headLineDetailActivity) {
        this.activity = headLineDetailActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.headerLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                // The label shows the activity's fontSizeIndex value as the count of characters
                // still allowed.
                this.activity.inputCountText.setText("还可以输入" + this.activity.fontSizeIndex + "字");
                return;
            default:
                return;
        }
    }
}
