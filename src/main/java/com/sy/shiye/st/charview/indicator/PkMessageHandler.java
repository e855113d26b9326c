/*
 * Dispatches messages for a USValuetionChart_PK on the looper of the thread that created it. Code
 * 12 restarts the owner's full-day timer with HttpUtil's retry count, code 250 reloads the owner's
 * data, and any other code is ignored.
 */
package com.sy.shiye.st.charview.indicator;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class PkMessageHandler extends Handler {
    final USValuetionChart_PK owner;

    PkMessageHandler(USValuetionChart_PK pk) {
        owner = pk;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 12:
                owner.dataTicker.startFullDayTimer(HttpUtil.getRetryCount());
                break;
            case 250:
                owner.loadData();
                break;
        }
    }
}
