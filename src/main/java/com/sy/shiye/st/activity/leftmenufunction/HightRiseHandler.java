/*
 * Dispatches messages sent to HightRiseActivity's handler. what 10 starts the refresher's session
 * with HttpUtil's current request count, and what 250 reloads with only the third flag set; other
 * codes are ignored.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.HttpUtil;

final class HightRiseHandler extends Handler {
    final HightRiseActivity activity;

    HightRiseHandler(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 10: {
                this.activity.refresher.startSessionTimer(HttpUtil.getRequestCount());
                break;
            }
            case 250: {
                this.activity.loadData(false, false, true);
                break;
            }
            default: {
                break;
            }
        }
    }
}
