/*
 * Routes messages for ValuetionChart_PK: what 12 starts the quote feed's session timer with
 * HttpUtil's retry count, what 250 makes the chart request data again, and other codes are
 * ignored.
 */
package com.sy.shiye.st.charview.company;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

/**
 * PK面板消息处理
 */
final class PkHandler extends Handler {
    final ValuetionChart_PK owner;

    PkHandler(ValuetionChart_PK pk) {
        owner = pk;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 12:
                owner.quoteFeed.startSessionTimer(HttpUtil.getRetryCount());
                break;
            case 250:
                owner.requestData();
                break;
        }

    }
}
