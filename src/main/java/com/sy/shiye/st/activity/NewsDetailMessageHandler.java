/*
 * Runs comment-related UI updates for NewsDetailActivity. Code 0 shows the empty layout and code 1
 * shows pageIndex as the number of characters still allowed; other codes are ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 资讯评论消息
 */
final class NewsDetailMessageHandler extends Handler {
    final NewsDetailActivity activity;

    NewsDetailMessageHandler(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.emptyLayout.setVisibility(View.VISIBLE);
                break;

            case 1:
                activity.countLabel.setText("还可以输入" + activity.pageIndex + "字");
                break;
            default:
                break;
        }
    }
}
