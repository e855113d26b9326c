/*
 * Message handler for the finance view. Message 0 dismisses the view's progress dialog, and
 * message 13 sends message 16 to the shared static parentHandler. Any other code is ignored.
 */
package com.sy.shiye.st.view.usnews;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理类
 */
final class FinanceHandler extends Handler {
    final USFinanceView view;

    FinanceHandler(USFinanceView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                view.mContext.dismissProgressDialog();
                break;
            case 13:
                System.out.println("111");
                USFinanceView.parentHandler.sendEmptyMessage(16);
                break;
            default:
                break;
        }
    }
}
