/*
 * Updates the news detail screen on the handler's thread: message 0 shows the loading layout and 1
 * rewrites the remaining-characters label; other codes are ignored.
 */
package com.sy.shiye.st.activity.us;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class NewsDetailMessageHandler extends Handler {
    final USNewsDetailActivity activity;

    NewsDetailMessageHandler(USNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.loadingLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // commentCount is read when the message is handled, so the label shows its latest
                // value.
                activity.replyCountView.setText("还可以输入" + activity.commentCount
                        + "字");
                break;
        }
    }
}
